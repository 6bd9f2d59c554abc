package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.DefinitionParams
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDefinitionClosure2(
    private val params: DefinitionParams,
) : Lambda<CompletableFuture<Either<List<Location>, List<LocationLink>>>>(1),
    Function1<TextDocumentService, CompletableFuture<Either<List<Location>, List<LocationLink>>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<Either<List<Location>, List<LocationLink>>> = service.definition(params)
}
