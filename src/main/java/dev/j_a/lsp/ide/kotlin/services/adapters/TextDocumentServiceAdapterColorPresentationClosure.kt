/*
 * Turns color-presentation parameters into a one-argument function: given a TextDocumentService,
 * it calls colorPresentation with them and returns that future directly, so the service is not
 * asked until invoke.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.ColorPresentation
import org.eclipse.lsp4j.ColorPresentationParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterColorPresentationClosure(
    private val params: ColorPresentationParams,
) : Function1<TextDocumentService, CompletableFuture<List<ColorPresentation>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<ColorPresentation>> = service.colorPresentation(params)
}
