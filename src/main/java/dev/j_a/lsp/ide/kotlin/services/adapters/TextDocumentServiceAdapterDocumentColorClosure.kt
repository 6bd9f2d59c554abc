/*
 * Binds document-color parameters to a call of documentColor on whichever TextDocumentService is
 * passed to invoke; the future of color information goes back to the invoker untouched.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.ColorInformation
import org.eclipse.lsp4j.DocumentColorParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentColorClosure(
    private val params: DocumentColorParams,
) : Function1<TextDocumentService, CompletableFuture<List<ColorInformation>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<ColorInformation>> = service.documentColor(params)
}
