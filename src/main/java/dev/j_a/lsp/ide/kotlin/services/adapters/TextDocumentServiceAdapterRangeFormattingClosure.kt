/*
 * Turns range-formatting parameters into a function that calls rangeFormatting on a supplied
 * TextDocumentService and returns the future of text edits unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.DocumentRangeFormattingParams
import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterRangeFormattingClosure(
    private val params: DocumentRangeFormattingParams
) : (TextDocumentService) -> CompletableFuture<List<TextEdit>> {

    override fun invoke(service: TextDocumentService): CompletableFuture<List<TextEdit>> {
        return service.rangeFormatting(params)
    }
}
