package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.InlineValue
import org.eclipse.lsp4j.InlineValueParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterInlineValueClosure2(
    private val params: InlineValueParams,
) : Lambda<CompletableFuture<List<InlineValue>>>(1),
    Function1<TextDocumentService, CompletableFuture<List<InlineValue>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<InlineValue>> = service.inlineValue(params)
}
