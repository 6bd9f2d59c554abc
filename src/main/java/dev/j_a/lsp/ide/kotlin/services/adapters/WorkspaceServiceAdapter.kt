/*
 * Exposes an LSP4J workspace service, whose methods return futures or plain results, as suspending
 * functions by handing every call to the notify or get helpers of AbstractSuspendingService. The
 * constructor passes the delegate, scope, cancellation listener and dispatcher straight to that
 * base class, so launching, dispatching and cancelling coroutines is decided there. Notification
 * methods name the delegate explicitly inside their block, while request methods pass their
 * argument to get and return what it yields. Each call carries a CoroutineName equal to its LSP
 * method name, which labels the coroutine in debugging output.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import dev.j_a.lsp.ide.kotlin.services.SuspendingWorkspaceService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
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
import org.eclipse.lsp4j.services.WorkspaceService

/**
 * Adapter bridging the future-based [WorkspaceService] to the
 * coroutine-based [SuspendingWorkspaceService].
 */
public class WorkspaceServiceAdapter(
    delegate: WorkspaceService,
    scope: CoroutineScope,
    cancellationListener: CancellationListener,
    dispatcher: CoroutineDispatcher,
) : AbstractSuspendingService<WorkspaceService>(delegate, scope, cancellationListener, dispatcher),
    SuspendingWorkspaceService {

    /**
     * The params are given to notify as well as captured by the block, so the helper sees the
     * message without running the call.
     */
    override suspend fun didChangeConfiguration(params: DidChangeConfigurationParams) = notify(params, CoroutineName("didChangeConfiguration")) { delegate.didChangeConfiguration(params) }

    override suspend fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) = notify(params, CoroutineName("didChangeWatchedFiles")) { delegate.didChangeWatchedFiles(params) }

    /**
     * The result is typed Any because an LSP command may answer with any JSON value, including
     * none.
     */
    override suspend fun executeCommand(params: ExecuteCommandParams): Any = get(params, CoroutineName("executeCommand")) { executeCommand(params) }

    /**
     * Callers must handle both reply forms, the older SymbolInformation list on the left and the
     * WorkspaceSymbol list on the right.
     */
    override suspend fun symbol(params: WorkspaceSymbolParams): Either<List<SymbolInformation>, List<WorkspaceSymbol>> = get(params, CoroutineName("symbol")) { symbol(params) }

    /**
     * Here the symbol itself stands in the params position, since this request has no separate
     * parameter object.
     */
    override suspend fun resolveWorkspaceSymbol(workspaceSymbol: WorkspaceSymbol): WorkspaceSymbol = get(workspaceSymbol, CoroutineName("resolveWorkspaceSymbol")) { resolveWorkspaceSymbol(workspaceSymbol) }

    override suspend fun didChangeWorkspaceFolders(params: DidChangeWorkspaceFoldersParams) = notify(params, CoroutineName("didChangeWorkspaceFolders")) { delegate.didChangeWorkspaceFolders(params) }

    /**
     * The returned WorkspaceEdit is what the client applies before it creates the files.
     */
    override suspend fun willCreateFiles(params: CreateFilesParams): WorkspaceEdit = get(params, CoroutineName("willCreateFiles")) { willCreateFiles(params) }

    override suspend fun didCreateFiles(params: CreateFilesParams) = notify(params, CoroutineName("didCreateFiles")) { delegate.didCreateFiles(params) }

    override suspend fun willRenameFiles(params: RenameFilesParams): WorkspaceEdit = get(params, CoroutineName("willRenameFiles")) { willRenameFiles(params) }

    override suspend fun didRenameFiles(params: RenameFilesParams) = notify(params, CoroutineName("didRenameFiles")) { delegate.didRenameFiles(params) }

    override suspend fun willDeleteFiles(params: DeleteFilesParams): WorkspaceEdit = get(params, CoroutineName("willDeleteFiles")) { willDeleteFiles(params) }

    override suspend fun didDeleteFiles(params: DeleteFilesParams) = notify(params, CoroutineName("didDeleteFiles")) { delegate.didDeleteFiles(params) }

    override suspend fun diagnostic(params: WorkspaceDiagnosticParams): WorkspaceDiagnosticReport = get(params, CoroutineName("diagnostic")) { diagnostic(params) }
}
