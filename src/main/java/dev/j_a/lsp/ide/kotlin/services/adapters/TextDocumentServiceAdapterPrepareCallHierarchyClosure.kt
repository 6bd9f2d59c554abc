/*
 * Binds call-hierarchy preparation parameters to a prepareCallHierarchy call on the service passed
 * to invoke, and returns that future of hierarchy items as is.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.CallHierarchyItem
import org.eclipse.lsp4j.CallHierarchyPrepareParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterPrepareCallHierarchyClosure(
    private val params: CallHierarchyPrepareParams
) : (TextDocumentService) -> CompletableFuture<List<CallHierarchyItem>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<List<CallHierarchyItem>> {
        return service.prepareCallHierarchy(params)
    }
}
