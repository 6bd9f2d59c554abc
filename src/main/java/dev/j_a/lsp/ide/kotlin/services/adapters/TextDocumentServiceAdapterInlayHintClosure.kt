/*
 * Captures inlay-hint parameters and, when invoked on a TextDocumentService, calls inlayHint with
 * them, returning that future of hints unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.InlayHint
import org.eclipse.lsp4j.InlayHintParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterInlayHintClosure(
    private val params: InlayHintParams,
) : Function1<TextDocumentService, CompletableFuture<List<InlayHint>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<InlayHint>> = service.inlayHint(params)
}
