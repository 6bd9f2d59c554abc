/*
 * Binds full semantic-token parameters to a semanticTokensFull call on the service passed to
 * invoke, handing back the future of tokens unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterSemanticTokensFullClosure(
    private val params: SemanticTokensParams
) : (TextDocumentService) -> CompletableFuture<SemanticTokens> {
    override fun invoke(service: TextDocumentService): CompletableFuture<SemanticTokens> {
        return service.semanticTokensFull(params)
    }
}
