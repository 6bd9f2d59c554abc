/*
 * Keeps an InlayHint in unresolved; invoke passes it to resolveInlayHint on the given service and
 * returns its future.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.InlayHint
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterResolveInlayHintClosure(
    private val unresolved: InlayHint
) : (TextDocumentService) -> CompletableFuture<InlayHint> {
    override fun invoke(service: TextDocumentService): CompletableFuture<InlayHint> {
        return service.resolveInlayHint(unresolved)
    }
}
