/*
 * Stores semantic-token delta parameters; invoke calls semanticTokensFullDelta on the supplied
 * service and returns its future, whose Either is either a full SemanticTokens on the left or a
 * SemanticTokensDelta on the right, with neither side unpacked here.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensDelta
import org.eclipse.lsp4j.SemanticTokensDeltaParams
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterSemanticTokensFullDeltaClosure(
    private val params: SemanticTokensDeltaParams
) : (TextDocumentService) -> CompletableFuture<Either<SemanticTokens, SemanticTokensDelta>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<Either<SemanticTokens, SemanticTokensDelta>> {
        return service.semanticTokensFullDelta(params)
    }
}
