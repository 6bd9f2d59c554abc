package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.Moniker
import org.eclipse.lsp4j.MonikerParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterMonikerClosure2(
    private val params: MonikerParams,
) : Lambda<CompletableFuture<List<Moniker>>>(1),
    Function1<TextDocumentService, CompletableFuture<List<Moniker>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<Moniker>> = service.moniker(params)
}
