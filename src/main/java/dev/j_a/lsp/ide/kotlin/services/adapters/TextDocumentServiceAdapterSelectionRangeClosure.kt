/*
 * Captures selection-range parameters and, on invoke, calls selectionRange on the given
 * TextDocumentService, returning that future of ranges without waiting.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.SelectionRange
import org.eclipse.lsp4j.SelectionRangeParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterSelectionRangeClosure(
    private val params: SelectionRangeParams
) : (TextDocumentService) -> CompletableFuture<List<SelectionRange>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<SelectionRange>> {
        return service.selectionRange(params)
    }
}
