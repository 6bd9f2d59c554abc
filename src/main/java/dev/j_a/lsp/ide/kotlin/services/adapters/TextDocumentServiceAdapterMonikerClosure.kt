/*
 * Holds moniker parameters and calls moniker on the service passed to invoke; if the service
 * throws instead of returning a future, the exception leaves invoke directly.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.Moniker
import org.eclipse.lsp4j.MonikerParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterMonikerClosure(
    private val params: MonikerParams,
) : Function1<TextDocumentService, CompletableFuture<List<Moniker>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<Moniker>> = service.moniker(params)
}
