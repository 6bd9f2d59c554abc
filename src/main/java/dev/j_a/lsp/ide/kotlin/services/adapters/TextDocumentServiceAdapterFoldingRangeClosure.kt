/*
 * Captures folding-range parameters and, on invoke, requests foldingRange from the given
 * TextDocumentService, returning that future of ranges directly.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.FoldingRange
import org.eclipse.lsp4j.FoldingRangeRequestParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterFoldingRangeClosure(
    private val params: FoldingRangeRequestParams,
) : Function1<TextDocumentService, CompletableFuture<List<FoldingRange>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<FoldingRange>> = service.foldingRange(params)
}
