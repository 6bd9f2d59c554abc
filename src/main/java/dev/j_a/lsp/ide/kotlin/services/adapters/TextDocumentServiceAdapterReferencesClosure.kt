/*
 * Stores reference-search parameters; invoke forwards them to references on the given service and
 * returns the future of locations as is.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.ReferenceParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterReferencesClosure(
    private val params: ReferenceParams
) : (TextDocumentService) -> CompletableFuture<List<Location>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<Location>> {
        return service.references(params)
    }
}
