package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import org.eclipse.lsp4j.CallHierarchyIncomingCall
import org.eclipse.lsp4j.CallHierarchyIncomingCallsParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterCallHierarchyIncomingCallsClosure2(
    private val params: CallHierarchyIncomingCallsParams,
) : Lambda<CompletableFuture<List<CallHierarchyIncomingCall>>>(1),
    Function1<TextDocumentService, CompletableFuture<List<CallHierarchyIncomingCall>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<CallHierarchyIncomingCall>> = service.callHierarchyIncomingCalls(params)
}
