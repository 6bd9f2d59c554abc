/*
 * Captures on-type formatting parameters and, on invoke, asks the given TextDocumentService for
 * onTypeFormatting, returning its future of text edits unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.DocumentOnTypeFormattingParams
import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterOnTypeFormattingClosure(
    private val params: DocumentOnTypeFormattingParams
) : (TextDocumentService) -> CompletableFuture<List<TextEdit>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<TextEdit>> {
        return service.onTypeFormatting(params)
    }
}
