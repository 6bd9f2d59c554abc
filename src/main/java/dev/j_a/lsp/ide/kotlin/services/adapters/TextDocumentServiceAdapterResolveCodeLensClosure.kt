/*
 * Keeps a CodeLens in unresolved; invoke sends it to resolveCodeLens on the supplied service and
 * returns the resulting future.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.CodeLens
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterResolveCodeLensClosure(
    private val unresolved: CodeLens
) : (TextDocumentService) -> CompletableFuture<CodeLens> {
    override fun invoke(service: TextDocumentService): CompletableFuture<CodeLens> {
        return service.resolveCodeLens(unresolved)
    }
}
