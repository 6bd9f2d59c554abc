/*
 * Stores document-symbol parameters; invoke calls documentSymbol on the supplied service and
 * returns its future list, where each element is an Either of SymbolInformation on the left or
 * DocumentSymbol on the right, left as the service built it.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture
import org.eclipse.lsp4j.DocumentSymbol
import org.eclipse.lsp4j.DocumentSymbolParams
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterDocumentSymbolClosure(
    private val params: DocumentSymbolParams,
) : Function1<TextDocumentService, CompletableFuture<List<Either<SymbolInformation, DocumentSymbol>>>> {
    override fun invoke(
        service: TextDocumentService,
    ): CompletableFuture<List<Either<SymbolInformation, DocumentSymbol>>> = service.documentSymbol(params)
}
