/*
 * Defers a type-definition lookup until a service is given: invoke passes the stored parameters to
 * typeDefinition and returns the future of a Location list or LocationLink list unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.TypeDefinitionParams
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterTypeDefinitionClosure(
    private val params: TypeDefinitionParams
) : (TextDocumentService) -> CompletableFuture<Either<List<Location>, List<LocationLink>>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<Either<List<Location>, List<LocationLink>>> {
        return service.typeDefinition(params)
    }
}
