/*
 * Captures type-hierarchy preparation parameters and, when invoked with a TextDocumentService,
 * calls prepareTypeHierarchy with them, returning that future of items directly.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.TypeHierarchyItem
import org.eclipse.lsp4j.TypeHierarchyPrepareParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterPrepareTypeHierarchyClosure(
    private val params: TypeHierarchyPrepareParams
) : (TextDocumentService) -> CompletableFuture<List<TypeHierarchyItem>> {

    override fun invoke(service: TextDocumentService): CompletableFuture<List<TypeHierarchyItem>> {
        return service.prepareTypeHierarchy(params)
    }
}
