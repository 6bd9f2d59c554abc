/*
 * Holds call-hierarchy incoming-call parameters and, when invoked with a TextDocumentService,
 * passes them to callHierarchyIncomingCalls and returns that same future, which is the block shape
 * AbstractSuspendingService.get takes.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.CallHierarchyIncomingCall
import org.eclipse.lsp4j.CallHierarchyIncomingCallsParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCallHierarchyIncomingCallsClosure(
    private val params: CallHierarchyIncomingCallsParams,
) : Function1<TextDocumentService, CompletableFuture<List<CallHierarchyIncomingCall>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<CallHierarchyIncomingCall>> = service.callHierarchyIncomingCalls(params)
}
