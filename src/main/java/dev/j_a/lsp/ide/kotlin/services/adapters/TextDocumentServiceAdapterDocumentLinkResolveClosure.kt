/*
 * Keeps a DocumentLink and, when invoked, sends that same object to documentLinkResolve on the
 * given service, returning the future of the resolved link.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentLink
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentLinkResolveClosure(
    private val params: DocumentLink,
) : Function1<TextDocumentService, CompletableFuture<DocumentLink>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<DocumentLink> = service.documentLinkResolve(params)
}
