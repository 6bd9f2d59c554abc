/*
 * Captures outgoing-call parameters; invoking it on a TextDocumentService calls
 * callHierarchyOutgoingCalls with them and hands back the service's future as is, so awaiting and
 * cancelling that future stay with whoever invoked it.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.CallHierarchyOutgoingCall
import org.eclipse.lsp4j.CallHierarchyOutgoingCallsParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCallHierarchyOutgoingCallsClosure(
    private val params: CallHierarchyOutgoingCallsParams,
) : Function1<TextDocumentService, CompletableFuture<List<CallHierarchyOutgoingCall>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<CallHierarchyOutgoingCall>> = service.callHierarchyOutgoingCalls(params)
}
