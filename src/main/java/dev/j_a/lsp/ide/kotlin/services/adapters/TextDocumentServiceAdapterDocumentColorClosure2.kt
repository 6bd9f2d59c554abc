package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.ColorInformation
import org.eclipse.lsp4j.DocumentColorParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentColorClosure2(
    private val params: DocumentColorParams,
) : Lambda<CompletableFuture<List<ColorInformation>>>(1),
    Function1<TextDocumentService, CompletableFuture<List<ColorInformation>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<ColorInformation>> = service.documentColor(params)
}
