/*
 * Binds whole-document formatting parameters to a formatting call on the service passed to invoke,
 * returning its future of text edits unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentFormattingParams
import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterFormattingClosure(
    private val params: DocumentFormattingParams,
) : Function1<TextDocumentService, CompletableFuture<List<TextEdit>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<TextEdit>> = service.formatting(params)
}
