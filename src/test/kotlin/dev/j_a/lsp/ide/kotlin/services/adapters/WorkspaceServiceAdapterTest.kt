/*
 * Tests that WorkspaceServiceAdapter forwards workspace notifications and requests to a wrapped
 * WorkspaceService. RecordingService logs each notification's name in call order and answers every
 * request with an already completed future. The notification test compares that log with the order
 * of the calls. The request test expects the adapter to hand back the plain value inside each
 * future, and checks it by identity against the object the recorder stored.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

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
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class WorkspaceServiceAdapterTest {
    private val delegate = RecordingService()
    /**
     * JUnit 5 builds a new test instance for each test method by default, so every test gets its
     * own recorder and adapter with an empty call log.
     */
    private val adapter = WorkspaceServiceAdapter(delegate, CoroutineScope(SupervisorJob()), { }, Dispatchers.Default)

    @Test
    fun `notifications reach the delegate`() = runBlocking {
        // The log is checked right after these calls without any waiting, so each notification
        // must already be recorded when its adapter call returns.
        adapter.didChangeConfiguration(DidChangeConfigurationParams())
        adapter.didChangeWatchedFiles(DidChangeWatchedFilesParams())
        adapter.didChangeWorkspaceFolders(DidChangeWorkspaceFoldersParams())
        adapter.didCreateFiles(CreateFilesParams())
        adapter.didRenameFiles(RenameFilesParams())
        adapter.didDeleteFiles(DeleteFilesParams())

        assertEquals(listOf("didChangeConfiguration", "didChangeWatchedFiles", "didChangeWorkspaceFolders",
            "didCreateFiles", "didRenameFiles", "didDeleteFiles"), delegate.calls)
    }

    @Test
    fun `requests return the delegate's result`() = runBlocking {
        // The delegate sums the arguments, 1 + 2 + 3 = 6, so getting 6 back shows the arguments
        // reached the delegate and the value was taken out of the future.
        assertEquals(6, adapter.executeCommand(ExecuteCommandParams("sum", listOf(1, 2, 3))))
        // assertSame needs the very instance held in the recorder's map, so a copy or a rebuilt
        // object fails here.
        assertSame(delegate.results["symbol"], adapter.symbol(WorkspaceSymbolParams("query")))
        assertSame(delegate.results["resolveWorkspaceSymbol"], adapter.resolveWorkspaceSymbol(WorkspaceSymbol()))
        assertSame(delegate.results["willCreateFiles"], adapter.willCreateFiles(CreateFilesParams()))
        assertSame(delegate.results["willRenameFiles"], adapter.willRenameFiles(RenameFilesParams()))
        assertSame(delegate.results["willDeleteFiles"], adapter.willDeleteFiles(DeleteFilesParams()))
        assertSame(delegate.results["diagnostic"], adapter.diagnostic(WorkspaceDiagnosticParams()))
    }

    private class RecordingService : WorkspaceService {
        val calls = mutableListOf<String>()
        /**
         * The map is built once per recorder, so each key always yields the same instance. The
         * three WorkspaceEdit entries are separate objects, so the identity checks also catch
         * willCreateFiles, willRenameFiles and willDeleteFiles being routed to the wrong delegate
         * method.
         */
        val results = mapOf(
            "symbol" to Either.forRight<List<SymbolInformation>, List<WorkspaceSymbol>>(listOf(WorkspaceSymbol())),
            "resolveWorkspaceSymbol" to WorkspaceSymbol(),
            "willCreateFiles" to WorkspaceEdit(),
            "willRenameFiles" to WorkspaceEdit(),
            "willDeleteFiles" to WorkspaceEdit(),
            "diagnostic" to WorkspaceDiagnosticReport(listOf())
        )

        /**
         * getValue throws for a missing key. The cast is unchecked, so a stored value of the wrong
         * type fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <R> result(name: String) = CompletableFuture.completedFuture(results.getValue(name) as R)

        override fun didChangeConfiguration(params: DidChangeConfigurationParams) { calls += "didChangeConfiguration" }
        override fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) { calls += "didChangeWatchedFiles" }
        override fun didChangeWorkspaceFolders(params: DidChangeWorkspaceFoldersParams) { calls += "didChangeWorkspaceFolders" }
        override fun didCreateFiles(params: CreateFilesParams) { calls += "didCreateFiles" }
        override fun didRenameFiles(params: RenameFilesParams) { calls += "didRenameFiles" }
        override fun didDeleteFiles(params: DeleteFilesParams) { calls += "didDeleteFiles" }

        /**
         * Each argument is cast to Int, so any argument that is not an Int makes this throw
         * instead of returning a future.
         */
        override fun executeCommand(params: ExecuteCommandParams): CompletableFuture<Any> =
            CompletableFuture.completedFuture(params.arguments.sumOf { it as Int })

        /**
         * Each request method looks up its own key in the results map.
         */
        override fun symbol(params: WorkspaceSymbolParams): CompletableFuture<Either<List<SymbolInformation>, List<WorkspaceSymbol>>> = result("symbol")
        override fun resolveWorkspaceSymbol(workspaceSymbol: WorkspaceSymbol): CompletableFuture<WorkspaceSymbol> = result("resolveWorkspaceSymbol")
        override fun willCreateFiles(params: CreateFilesParams): CompletableFuture<WorkspaceEdit> = result("willCreateFiles")
        override fun willRenameFiles(params: RenameFilesParams): CompletableFuture<WorkspaceEdit> = result("willRenameFiles")
        override fun willDeleteFiles(params: DeleteFilesParams): CompletableFuture<WorkspaceEdit> = result("willDeleteFiles")
        override fun diagnostic(params: WorkspaceDiagnosticParams): CompletableFuture<WorkspaceDiagnosticReport> = result("diagnostic")
    }
}
