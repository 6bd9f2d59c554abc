/*
 * Keeps a CodeAction in the field named unresolved and passes it to resolveCodeAction on the
 * service given to invoke, returning that future.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.CodeAction
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterResolveCodeActionClosure(
    private val unresolved: CodeAction
) : (TextDocumentService) -> CompletableFuture<CodeAction> {
    override fun invoke(service: TextDocumentService): CompletableFuture<CodeAction> {
        return service.resolveCodeAction(unresolved)
    }
}
