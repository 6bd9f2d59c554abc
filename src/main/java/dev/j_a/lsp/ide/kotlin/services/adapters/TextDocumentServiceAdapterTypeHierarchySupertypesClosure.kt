/*
 * Captures supertype-query parameters; invoking it with a TextDocumentService calls
 * typeHierarchySupertypes with them and hands back that future of items without waiting.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.TypeHierarchyItem
import org.eclipse.lsp4j.TypeHierarchySupertypesParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterTypeHierarchySupertypesClosure(
    private val params: TypeHierarchySupertypesParams
) : (TextDocumentService) -> CompletableFuture<List<TypeHierarchyItem>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<TypeHierarchyItem>> {
        return service.typeHierarchySupertypes(params)
    }
}
