/*
 * Tests TextDocumentServiceAdapter against a recording TextDocumentService: notifications arrive
 * in order on a named single-thread dispatcher, requests return the delegate's values, a failure
 * stays with its own call, and cancelling either the caller or the scope cancels the delegate's
 * pending future and reaches the listener. JUnit creates a fresh instance per test by default, so
 * each test gets its own executor, scope, listener deferred and recording delegate.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.DidChangeTextDocumentParams
import org.eclipse.lsp4j.DidCloseTextDocumentParams
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DidSaveTextDocumentParams
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.MarkupContent
import org.eclipse.lsp4j.MonikerParams
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.ReferenceParams
import org.eclipse.lsp4j.TextDocumentIdentifier
import org.eclipse.lsp4j.WillSaveTextDocumentParams
import org.eclipse.lsp4j.jsonrpc.ResponseErrorException
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.jsonrpc.messages.ResponseError
import org.eclipse.lsp4j.jsonrpc.messages.ResponseErrorCode
import org.eclipse.lsp4j.services.TextDocumentService
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TextDocumentServiceAdapterTest {
    /**
     * The factory names the single worker thread lsp-dispatcher, which the recorded calls are
     * compared against to show the delegate runs on the adapter's dispatcher.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "lsp-dispatcher") }
    /**
     * A plain Job is cancelled by any child that fails, so finding it still active after failed
     * calls shows get keeps failures inside its own coroutine.
     */
    private val scope = CoroutineScope(Job())
    /**
     * The listener completes this with the params of the first cancelled call; any later
     * completion is ignored.
     */
    private val cancelled = CompletableDeferred<Any>()
    private val delegate = RecordingService()
    private val adapter = TextDocumentServiceAdapter(delegate, scope, { cancelled.complete(it) }, executor.asCoroutineDispatcher())
    private val document = TextDocumentIdentifier("file:///a.kt")

    @AfterEach
    fun shutDown() = executor.shutdown()

    @Test
    fun `notifications reach the delegate in order on the dispatcher`() = runBlocking {
        // Each notification returns only after the delegate has been called, so the list is
        // complete once didClose returns, with no waiting.
        adapter.didOpen(DidOpenTextDocumentParams())
        adapter.didChange(DidChangeTextDocumentParams())
        adapter.willSave(WillSaveTextDocumentParams())
        adapter.didSave(DidSaveTextDocumentParams())
        adapter.didClose(DidCloseTextDocumentParams())

        assertEquals(
            listOf("didOpen", "didChange", "willSave", "didSave", "didClose").map { "$it on lsp-dispatcher" },
            delegate.calls
        )
    }

    @Test
    fun `requests return the delegate's result`() = runBlocking {
        // hover goes through a Function1 closure, references through a function-type closure
        assertEquals("hover at 3:4", adapter.hover(HoverParams(document, Position(3, 4))).contents.right.value)
        assertEquals(listOf(Location("file:///a.kt", Range(Position(1, 2), Position(1, 2)))),
            adapter.references(ReferenceParams().apply { textDocument = document; position = Position(1, 2) }))
    }

    @Test
    fun `a failed call reaches its caller and fails only that call`() = runBlocking {
        // A failed future makes await in get throw the ResponseErrorException, which get passes to
        // this caller through its deferred result.
        delegate.completion = CompletableFuture.failedFuture(
            ResponseErrorException(ResponseError(ResponseErrorCode.InternalError, "server broke", null)))
        assertEquals("server broke", assertThrows<ResponseErrorException> { adapter.completion(CompletionParams()) }.message)
        // the default moniker of LSP4J's TextDocumentService throws instead of returning a future
        assertThrows<UnsupportedOperationException> { adapter.moniker(MonikerParams()) }

        // Scope still active and a later hover still answering show the two failures spread
        // nowhere else.
        assertTrue(scope.isActive)
        assertEquals("hover at 0:0", adapter.hover(HoverParams(document, Position(0, 0))).contents.right.value)
    }

    @Test
    fun `a cancelled caller cancels the delegate's future and tells the listener`() = runBlocking {
        val params = CompletionParams(document, Position(0, 0))
        // UNDISPATCHED runs the call right away up to its first suspension, so the adapter has
        // launched its coroutine before this test goes on.
        val call = async(start = CoroutineStart.UNDISPATCHED) { adapter.completion(params) }
        // Waits until the delegate has handed out its pending future, so the cancel hits a call in
        // flight; the timeout bounds a hang.
        withTimeout(5_000) { delegate.requested.await() }
        // The caller's result.await throws, get cancels its job, await cancels the future, and
        // invokeOnCompletion then completes result first, so the listener fires.
        call.cancelAndJoin()

        assertEquals(params, withTimeout(5_000) { cancelled.await() })
        assertTrue(delegate.completion.isCancelled)
    }

    @Test
    fun `a cancelled scope cancels the delegate's future and tells the listener`() = runBlocking {
        val params = CompletionParams(document, Position(0, 0))
        // runCatching turns the CancellationException the call ends with into a value, so this
        // outer coroutine, which is not in scope, is not itself cancelled.
        val call = async { runCatching { adapter.completion(params) } }
        withTimeout(5_000) { delegate.requested.await() }
        // Cancelling the scope's Job cancels the launched child; its completion handler fails
        // result with the cause, telling the listener and ending the caller's await.
        scope.coroutineContext[Job]!!.cancel()

        assertTrue(call.await().exceptionOrNull() is kotlinx.coroutines.CancellationException)
        assertEquals(params, withTimeout(5_000) { cancelled.await() })
        assertTrue(delegate.completion.isCancelled)
    }

    /**
     * Records notifications with their thread name; completion signals requested and returns a
     * shared future tests can pre-fail or check for cancellation.
     */
    private class RecordingService : TextDocumentService {
        val calls = mutableListOf<String>()
        val requested = CompletableDeferred<Unit>()
        /**
         * Never completed unless a test replaces it, so a completion call stays pending until
         * cancelled.
         */
        var completion = CompletableFuture<Either<List<CompletionItem>, CompletionList>>()

        private fun record(name: String) {
            calls += "$name on ${Thread.currentThread().name.substringBefore(" @")}" // debug mode adds " @coroutine#n"
        }

        override fun didOpen(params: DidOpenTextDocumentParams) = record("didOpen")
        override fun didChange(params: DidChangeTextDocumentParams) = record("didChange")
        override fun didClose(params: DidCloseTextDocumentParams) = record("didClose")
        override fun didSave(params: DidSaveTextDocumentParams) = record("didSave")
        override fun willSave(params: WillSaveTextDocumentParams) = record("willSave")

        override fun hover(params: HoverParams): CompletableFuture<Hover> = CompletableFuture.completedFuture(
            Hover(MarkupContent("plaintext", "hover at ${params.position.line}:${params.position.character}")))

        /**
         * supplyAsync without an executor runs on the common pool, so await in get truly suspends
         * instead of finding a finished future.
         */
        override fun references(params: ReferenceParams): CompletableFuture<List<Location>> =
            CompletableFuture.supplyAsync { listOf(Location(params.textDocument.uri, Range(params.position, params.position))) }

        override fun completion(position: CompletionParams): CompletableFuture<Either<List<CompletionItem>, CompletionList>> {
            requested.complete(Unit)
            return completion
        }
    }
}
