/*
 * Captures signature-help parameters; invoke asks the given service for signatureHelp and returns
 * that future as the service produced it.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureHelpParams
import org.eclipse.lsp4j.services.TextDocumentService

internal class TextDocumentServiceAdapterSignatureHelpClosure(
    private val params: SignatureHelpParams
) : (TextDocumentService) -> CompletableFuture<SignatureHelp> {
    override fun invoke(service: TextDocumentService): CompletableFuture<SignatureHelp> {
        return service.signatureHelp(params)
    }
}
