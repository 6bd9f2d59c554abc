/*
 * Holds prepare-rename parameters; invoke calls prepareRename on the given service and returns its
 * future, whose Either3 carries a Range, a PrepareRenameResult or a PrepareRenameDefaultBehavior,
 * with no choice among the three made here.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.PrepareRenameDefaultBehavior
import org.eclipse.lsp4j.PrepareRenameParams
import org.eclipse.lsp4j.PrepareRenameResult
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.jsonrpc.messages.Either3
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterPrepareRenameClosure(
    private val params: PrepareRenameParams
) : (TextDocumentService) -> CompletableFuture<Either3<Range, PrepareRenameResult, PrepareRenameDefaultBehavior>> {
    override fun invoke(service: TextDocumentService): CompletableFuture<Either3<Range, PrepareRenameResult, PrepareRenameDefaultBehavior>> {
        return service.prepareRename(params)
    }
}
