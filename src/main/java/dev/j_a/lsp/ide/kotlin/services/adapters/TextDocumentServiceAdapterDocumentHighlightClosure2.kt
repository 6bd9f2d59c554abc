package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.DocumentHighlightParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentHighlightClosure2(
    private val params: DocumentHighlightParams,
) : Lambda<CompletableFuture<List<DocumentHighlight>>>(1),
    Function1<TextDocumentService, CompletableFuture<List<DocumentHighlight>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<DocumentHighlight>> = service.documentHighlight(params)
}
