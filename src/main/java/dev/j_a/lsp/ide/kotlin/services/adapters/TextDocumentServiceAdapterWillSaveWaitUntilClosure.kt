/*
 * Binds will-save parameters to a willSaveWaitUntil call on the service passed to invoke,
 * returning its future of text edits unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.WillSaveTextDocumentParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterWillSaveWaitUntilClosure(
    private val params: WillSaveTextDocumentParams
) : (TextDocumentService) -> CompletableFuture<List<TextEdit>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<TextEdit>> {
        return service.willSaveWaitUntil(params)
    }
}
