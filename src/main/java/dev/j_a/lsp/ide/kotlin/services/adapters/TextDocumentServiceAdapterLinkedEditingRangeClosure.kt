/*
 * Stores linked-editing-range parameters; invoke calls linkedEditingRange on the given service and
 * hands back its future of linked ranges, so nothing is requested before invoke.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.LinkedEditingRangeParams
import org.eclipse.lsp4j.LinkedEditingRanges
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterLinkedEditingRangeClosure(
    private val params: LinkedEditingRangeParams,
) : Function1<TextDocumentService, CompletableFuture<LinkedEditingRanges>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<LinkedEditingRanges> = service.linkedEditingRange(params)
}
