/*
 * Wraps code-lens parameters as a function of a TextDocumentService that calls codeLens with them
 * and returns the service's future without waiting on it.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.CodeLens
import org.eclipse.lsp4j.CodeLensParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCodeLensClosure(
    private val params: CodeLensParams,
) : Function1<TextDocumentService, CompletableFuture<List<CodeLens>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<CodeLens>> = service.codeLens(params)
}
