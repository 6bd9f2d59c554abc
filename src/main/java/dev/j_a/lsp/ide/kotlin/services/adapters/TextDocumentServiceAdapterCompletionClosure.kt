/*
 * Keeps the completion parameters in the field named position and, on invoke, asks the given
 * service for completion with them; the returned future carries either a plain item list or a
 * CompletionList, passed on unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCompletionClosure(
    private val position: CompletionParams,
) : Function1<TextDocumentService, CompletableFuture<Either<List<CompletionItem>, CompletionList>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<Either<List<CompletionItem>, CompletionList>> = service.completion(position)
}
