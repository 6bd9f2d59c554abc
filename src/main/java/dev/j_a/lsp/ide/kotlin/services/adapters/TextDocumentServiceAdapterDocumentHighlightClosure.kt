/*
 * Holds highlight parameters; invoke forwards them to documentHighlight on the given service and
 * returns that future as is, so the request starts only when invoke runs.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.DocumentHighlightParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentHighlightClosure(
    private val params: DocumentHighlightParams,
) : Function1<TextDocumentService, CompletableFuture<List<DocumentHighlight>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<DocumentHighlight>> = service.documentHighlight(params)
}
