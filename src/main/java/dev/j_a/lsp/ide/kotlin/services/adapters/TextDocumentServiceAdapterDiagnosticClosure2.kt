package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.DocumentDiagnosticParams
import org.eclipse.lsp4j.DocumentDiagnosticReport
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDiagnosticClosure2(
    private val params: DocumentDiagnosticParams,
) : Lambda<CompletableFuture<DocumentDiagnosticReport>>(1),
    Function1<TextDocumentService, CompletableFuture<DocumentDiagnosticReport>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<DocumentDiagnosticReport> = service.diagnostic(params)
}
