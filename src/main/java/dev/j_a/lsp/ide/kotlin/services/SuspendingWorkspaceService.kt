/*
 * Declares suspending forms of LSP4J's workspace service methods, each returning the value its
 * future would complete with; functions without a declared result type are notifications and
 * return Unit.
 */
package dev.j_a.lsp.ide.kotlin.services

import org.eclipse.lsp4j.CreateFilesParams
import org.eclipse.lsp4j.DeleteFilesParams
import org.eclipse.lsp4j.DidChangeConfigurationParams
import org.eclipse.lsp4j.DidChangeWatchedFilesParams
import org.eclipse.lsp4j.DidChangeWorkspaceFoldersParams
import org.eclipse.lsp4j.ExecuteCommandParams
import org.eclipse.lsp4j.RenameFilesParams
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.WorkspaceDiagnosticParams
import org.eclipse.lsp4j.WorkspaceDiagnosticReport
import org.eclipse.lsp4j.WorkspaceEdit
import org.eclipse.lsp4j.WorkspaceSymbol
import org.eclipse.lsp4j.WorkspaceSymbolParams
import org.eclipse.lsp4j.jsonrpc.messages.Either

/**
 * The coroutine-based counterpart of LSP4J's workspace service: each request returns its result
 * instead of a future, and each notification returns once the service has been called.
 */
public interface SuspendingWorkspaceService {
    public suspend fun didChangeConfiguration(params: DidChangeConfigurationParams)

    public suspend fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams)

    /**
     * The result is whatever the command produces, any JSON value, hence Any.
     */
    public suspend fun executeCommand(params: ExecuteCommandParams): Any

    /**
     * Left is flat SymbolInformation with full locations; right is WorkspaceSymbol, whose location
     * may lack a range until resolveWorkspaceSymbol fills it.
     */
    public suspend fun symbol(params: WorkspaceSymbolParams): Either<List<SymbolInformation>, List<WorkspaceSymbol>>

    public suspend fun resolveWorkspaceSymbol(workspaceSymbol: WorkspaceSymbol): WorkspaceSymbol

    public suspend fun didChangeWorkspaceFolders(params: DidChangeWorkspaceFoldersParams)

    /**
     * The will requests return edits the client applies before it creates, renames or deletes the
     * files; the did notifications follow the operation.
     */
    public suspend fun willCreateFiles(params: CreateFilesParams): WorkspaceEdit

    public suspend fun didCreateFiles(params: CreateFilesParams)

    public suspend fun willRenameFiles(params: RenameFilesParams): WorkspaceEdit

    public suspend fun didRenameFiles(params: RenameFilesParams)

    public suspend fun willDeleteFiles(params: DeleteFilesParams): WorkspaceEdit

    public suspend fun didDeleteFiles(params: DeleteFilesParams)

    public suspend fun diagnostic(params: WorkspaceDiagnosticParams): WorkspaceDiagnosticReport
}
