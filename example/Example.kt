/*
 * Runs a short scripted session through the suspending adapters against two in-memory LSP4J
 * services: open a document, hover, replace the text, run a command, then let a completion time
 * out. The text service keeps each document's text in a map that didOpen and didChange write and
 * hover reads, so hover needs a prior didOpen for that URI. Both adapters share one scope and one
 * cancellation listener, and main waits on that listener before cancelling the scope.
 */
package dev.j_a.lsp.ide.kotlin.services.example

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

import dev.j_a.lsp.ide.kotlin.services.adapters.CancellationListener
import dev.j_a.lsp.ide.kotlin.services.adapters.TextDocumentServiceAdapter
import dev.j_a.lsp.ide.kotlin.services.adapters.WorkspaceServiceAdapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.DidChangeConfigurationParams
import org.eclipse.lsp4j.DidChangeTextDocumentParams
import org.eclipse.lsp4j.DidChangeWatchedFilesParams
import org.eclipse.lsp4j.DidCloseTextDocumentParams
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DidSaveTextDocumentParams
import org.eclipse.lsp4j.ExecuteCommandParams
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.MarkupContent
import org.eclipse.lsp4j.MarkupKind
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.TextDocumentContentChangeEvent
import org.eclipse.lsp4j.TextDocumentIdentifier
import org.eclipse.lsp4j.TextDocumentItem
import org.eclipse.lsp4j.VersionedTextDocumentIdentifier
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService
import org.eclipse.lsp4j.services.WorkspaceService

/*
 * An example of the library's use, not a test: wraps two small LSP4J services in the adapters and
 * calls them as coroutine code would call a language server. Run it with
 * `mvn -B -q test-compile exec:java`.
 */

/** Keeps the text of open documents; hover names the word at the position. */
private class ExampleTextDocumentService : TextDocumentService {
    /**
     * Full text of each open document keyed by URI, replaced whole on change and removed on close.
     */
    private val texts = ConcurrentHashMap<String, String>()

    override fun didOpen(params: DidOpenTextDocumentParams) {
        texts[params.textDocument.uri] = params.textDocument.text
    }

    /**
     * Only the last change is kept; an empty contentChanges list makes last() throw
     * NoSuchElementException.
     */
    override fun didChange(params: DidChangeTextDocumentParams) {
        // full sync: each change holds the whole new text
        texts[params.textDocument.uri] = params.contentChanges.last().text
    }

    override fun didClose(params: DidCloseTextDocumentParams) {
        texts.remove(params.textDocument.uri)
    }

    override fun didSave(params: DidSaveTextDocumentParams) {}

    /**
     * Takes the line at the position, then the first \w+ match whose inclusive index range holds
     * the character. In "fun greet(name: String)", character 5 falls in "greet" (4..8) and 12 in
     * "name" (10..13); character 9, the '(', is in no range, so the text reads "word 'null'". An
     * unopened URI makes getValue throw.
     */
    override fun hover(params: HoverParams): CompletableFuture<Hover> {
        val line = texts.getValue(params.textDocument.uri).lines()[params.position.line]
        val word = Regex("\\w+").findAll(line).firstOrNull { params.position.character in it.range }?.value
        return CompletableFuture.completedFuture(Hover(MarkupContent(MarkupKind.PLAINTEXT, "word '$word'")))
    }

    /** Never completes, as a server that is too busy to answer. */
    override fun completion(position: CompletionParams): CompletableFuture<Either<List<CompletionItem>, CompletionList>> =
        CompletableFuture()
}

/** Knows one command, `sum`, which adds up its arguments. */
private class ExampleWorkspaceService : WorkspaceService {
    override fun didChangeConfiguration(params: DidChangeConfigurationParams) {}

    override fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) {}

    /**
     * Ignores the command name and adds every argument as Int: [1, 2, 3] gives 6, no arguments
     * give 0, a non-number throws ClassCastException.
     */
    override fun executeCommand(params: ExecuteCommandParams): CompletableFuture<Any> =
        CompletableFuture.completedFuture(params.arguments.sumOf { (it as Number).toInt() })
}

/**
 * The adapters' calls run in scope, which runBlocking does not wait for, so it is cancelled
 * explicitly at the end.
 */
fun main(): Unit = runBlocking {
    // SupervisorJob, so one failed call does not cancel the scope for the calls after it.
    val scope = CoroutineScope(SupervisorJob())
    val cancelled = CompletableDeferred<Unit>()
    // Completing an already completed deferred does nothing, so repeated cancellations only print.
    val listener = CancellationListener { params ->
        println("cancelled: ${params::class.simpleName}")
        cancelled.complete(Unit)
    }
    val documents = TextDocumentServiceAdapter(ExampleTextDocumentService(), scope, listener, Dispatchers.IO)
    val workspace = WorkspaceServiceAdapter(ExampleWorkspaceService(), scope, listener, Dispatchers.IO)
    val document = TextDocumentIdentifier("file:///hello.kt")
    suspend fun hover(character: Int) = documents.hover(HoverParams(document, Position(0, character))).contents.right.value

    documents.didOpen(DidOpenTextDocumentParams(TextDocumentItem(document.uri, "kotlin", 1, "fun greet(name: String)")))
    println("hover at 0:5: ${hover(5)}")
    println("hover at 0:12: ${hover(12)}")

    documents.didChange(DidChangeTextDocumentParams(VersionedTextDocumentIdentifier(document.uri, 2),
        listOf(TextDocumentContentChangeEvent("fun welcome(guest: String)"))))
    // The text is now the replacement, so character 5 lies in "welcome" (4..10).
    println("hover at 0:5 after didChange: ${hover(5)}")

    println("executeCommand sum [1, 2, 3]: ${workspace.executeCommand(ExecuteCommandParams("sum", listOf(1, 2, 3)))}")

    // completion never completes, so after 200 ms withTimeoutOrNull cancels the call and yields
    // null.
    val completion = withTimeoutOrNull(200) { documents.completion(CompletionParams(document, Position(0, 4))) }
    println("completion within 200 ms: $completion")
    // If no cancellation reached the listener, main would wait here forever.
    cancelled.await()
    scope.cancel()
}
