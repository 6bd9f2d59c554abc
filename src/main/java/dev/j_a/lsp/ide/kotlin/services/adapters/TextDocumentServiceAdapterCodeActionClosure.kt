/*
 * Binds code-action parameters to a deferred call: invoke runs codeAction on the given service and
 * returns its future of commands or code actions unchanged, so nothing reaches the service before
 * invoke and nothing is awaited here.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.CodeAction
import org.eclipse.lsp4j.CodeActionParams
import org.eclipse.lsp4j.Command
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCodeActionClosure(
    private val params: CodeActionParams,
) : Function1<TextDocumentService, CompletableFuture<List<Either<Command, CodeAction>>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<Either<Command, CodeAction>>> = service.codeAction(params)
}
