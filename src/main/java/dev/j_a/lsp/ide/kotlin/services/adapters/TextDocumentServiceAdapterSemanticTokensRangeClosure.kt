/*
 * Holds range semantic-token parameters and, when invoked with a TextDocumentService, calls
 * semanticTokensRange with them, returning that future directly.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensRangeParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterSemanticTokensRangeClosure(
    private val params: SemanticTokensRangeParams
) : (TextDocumentService) -> CompletableFuture<SemanticTokens> {
    override fun invoke(service: TextDocumentService): CompletableFuture<SemanticTokens> {
        return service.semanticTokensRange(params)
    }
}
