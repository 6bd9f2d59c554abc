/*
 * Holds a CompletionItem in unresolved and, when invoked on a TextDocumentService, calls
 * resolveCompletionItem with it, returning that future of the item.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterResolveCompletionItemClosure(
    private val unresolved: CompletionItem
) : (TextDocumentService) -> CompletableFuture<CompletionItem> {
    override fun invoke(service: TextDocumentService): CompletableFuture<CompletionItem> {
        return service.resolveCompletionItem(unresolved)
    }
}
