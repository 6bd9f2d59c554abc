/*
 * Holds rename parameters and, on invoke, asks the given service to rename with them, returning
 * its future workspace edit unchanged.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.RenameParams
import org.eclipse.lsp4j.WorkspaceEdit
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterRenameClosure(
    private val params: RenameParams
) : (TextDocumentService) -> CompletableFuture<WorkspaceEdit> {
    override fun invoke(service: TextDocumentService): CompletableFuture<WorkspaceEdit> {
        return service.rename(params)
    }
}
