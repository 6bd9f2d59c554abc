/*
 * Captures document-diagnostic parameters and, once invoked with a TextDocumentService, requests
 * diagnostic with them, returning the service's report future with no waiting or conversion in
 * between.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentDiagnosticParams
import org.eclipse.lsp4j.DocumentDiagnosticReport
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDiagnosticClosure(
    private val params: DocumentDiagnosticParams,
) : Function1<TextDocumentService, CompletableFuture<DocumentDiagnosticReport>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<DocumentDiagnosticReport> = service.diagnostic(params)
}
