/*
 * Turns inline-value parameters into a function of a TextDocumentService that calls inlineValue
 * and returns the service's future without waiting on it.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.InlineValue
import org.eclipse.lsp4j.InlineValueParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterInlineValueClosure(
    private val params: InlineValueParams,
) : Function1<TextDocumentService, CompletableFuture<List<InlineValue>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<InlineValue>> = service.inlineValue(params)
}
