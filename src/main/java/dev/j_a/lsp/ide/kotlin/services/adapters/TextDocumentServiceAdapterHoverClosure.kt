/*
 * Holds hover parameters; invoke asks the given service for hover with them and returns the same
 * future.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterHoverClosure(
    private val params: HoverParams,
) : Function1<TextDocumentService, CompletableFuture<Hover>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<Hover> = service.hover(params)
}
