/*
 * Turns document-link parameters into a function that calls documentLink on a supplied
 * TextDocumentService and returns the resulting future of links unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentLink
import org.eclipse.lsp4j.DocumentLinkParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentLinkClosure(
    private val params: DocumentLinkParams,
) : Function1<TextDocumentService, CompletableFuture<List<DocumentLink>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<DocumentLink>> = service.documentLink(params)
}
