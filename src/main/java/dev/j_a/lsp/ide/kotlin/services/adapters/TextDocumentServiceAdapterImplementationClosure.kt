/*
 * Defers an implementation lookup: invoke passes the stored parameters to implementation on the
 * supplied TextDocumentService and returns the future of a Location list or LocationLink list
 * exactly as produced.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.ImplementationParams
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterImplementationClosure(
    private val params: ImplementationParams,
) : Function1<TextDocumentService, CompletableFuture<Either<List<Location>, List<LocationLink>>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<Either<List<Location>, List<LocationLink>>> = service.implementation(params)
}
