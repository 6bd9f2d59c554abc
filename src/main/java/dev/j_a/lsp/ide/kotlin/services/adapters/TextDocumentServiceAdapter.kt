/*
 * Adapts an lsp4j TextDocumentService into the suspending SuspendingTextDocumentService by routing
 * every call through helpers inherited from AbstractSuspendingService. Methods that return Unit go
 * through notify with a lambda that calls the matching delegate method. Every method with a result
 * goes through get, which receives a per-method closure object built from the same argument. Each
 * call also passes a CoroutineName equal to the Kotlin method name, so every operation runs under
 * a readable label. The class declares no state of its own: the scope, cancellation listener and
 * dispatcher given to the constructor all go straight to the base class.
 */
package dev.j_a.lsp.ide.kotlin.services.adapters

import dev.j_a.lsp.ide.kotlin.services.SuspendingTextDocumentService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

import org.eclipse.lsp4j.CallHierarchyIncomingCall
import org.eclipse.lsp4j.CallHierarchyIncomingCallsParams
import org.eclipse.lsp4j.CallHierarchyItem
import org.eclipse.lsp4j.CallHierarchyOutgoingCall
import org.eclipse.lsp4j.CallHierarchyOutgoingCallsParams
import org.eclipse.lsp4j.CallHierarchyPrepareParams
import org.eclipse.lsp4j.CodeAction
import org.eclipse.lsp4j.CodeActionParams
import org.eclipse.lsp4j.CodeLens
import org.eclipse.lsp4j.CodeLensParams
import org.eclipse.lsp4j.ColorInformation
import org.eclipse.lsp4j.ColorPresentation
import org.eclipse.lsp4j.ColorPresentationParams
import org.eclipse.lsp4j.Command
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.DeclarationParams
import org.eclipse.lsp4j.DefinitionParams
import org.eclipse.lsp4j.DidChangeTextDocumentParams
import org.eclipse.lsp4j.DidCloseTextDocumentParams
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DidSaveTextDocumentParams
import org.eclipse.lsp4j.DocumentColorParams
import org.eclipse.lsp4j.DocumentDiagnosticParams
import org.eclipse.lsp4j.DocumentDiagnosticReport
import org.eclipse.lsp4j.DocumentFormattingParams
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.DocumentHighlightParams
import org.eclipse.lsp4j.DocumentLink
import org.eclipse.lsp4j.DocumentLinkParams
import org.eclipse.lsp4j.DocumentOnTypeFormattingParams
import org.eclipse.lsp4j.DocumentRangeFormattingParams
import org.eclipse.lsp4j.DocumentSymbol
import org.eclipse.lsp4j.DocumentSymbolParams
import org.eclipse.lsp4j.FoldingRange
import org.eclipse.lsp4j.FoldingRangeRequestParams
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.ImplementationParams
import org.eclipse.lsp4j.InlayHint
import org.eclipse.lsp4j.InlayHintParams
import org.eclipse.lsp4j.InlineValue
import org.eclipse.lsp4j.InlineValueParams
import org.eclipse.lsp4j.LinkedEditingRangeParams
import org.eclipse.lsp4j.LinkedEditingRanges
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.Moniker
import org.eclipse.lsp4j.MonikerParams
import org.eclipse.lsp4j.PrepareRenameDefaultBehavior
import org.eclipse.lsp4j.PrepareRenameParams
import org.eclipse.lsp4j.PrepareRenameResult
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.ReferenceParams
import org.eclipse.lsp4j.RenameParams
import org.eclipse.lsp4j.SelectionRange
import org.eclipse.lsp4j.SelectionRangeParams
import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensDelta
import org.eclipse.lsp4j.SemanticTokensDeltaParams
import org.eclipse.lsp4j.SemanticTokensParams
import org.eclipse.lsp4j.SemanticTokensRangeParams
import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureHelpParams
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.TypeDefinitionParams
import org.eclipse.lsp4j.TypeHierarchyItem
import org.eclipse.lsp4j.TypeHierarchyPrepareParams
import org.eclipse.lsp4j.TypeHierarchySubtypesParams
import org.eclipse.lsp4j.TypeHierarchySupertypesParams
import org.eclipse.lsp4j.WillSaveTextDocumentParams
import org.eclipse.lsp4j.WorkspaceEdit
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.jsonrpc.messages.Either3
import org.eclipse.lsp4j.services.TextDocumentService

/**
 * A [TextDocumentService] service adapter.
 *
 * @param delegate the service to wrap
 * @param scope the coroutine scope in which operations should be launched
 * @param cancellationListener the [CancellationListener] to use
 * @param dispatcher the dispatcher to use for service methods
 */
public class TextDocumentServiceAdapter(
    delegate: TextDocumentService,
    scope: CoroutineScope,
    cancellationListener: CancellationListener,
    dispatcher: CoroutineDispatcher
) : AbstractSuspendingService<TextDocumentService>(delegate, scope, cancellationListener, dispatcher), SuspendingTextDocumentService {
    /**
     * The params object reaches notify twice, once as the first argument and once captured by the
     * lambda that calls delegate.didOpen. Both refer to the same instance, so nothing is copied or
     * rebuilt on the way through.
     */
    override suspend fun didOpen(params: DidOpenTextDocumentParams): Unit =
        notify(params, CoroutineName("didOpen")) { delegate.didOpen(params) }

    /**
     * Same notify pattern as didOpen. It returns Unit, matching lsp4j's void notification methods,
     * so the caller gets no result back from the delegate.
     */
    override suspend fun didChange(params: DidChangeTextDocumentParams): Unit =
        notify(params, CoroutineName("didChange")) { delegate.didChange(params) }

    /**
     * Close notification, forwarded with the same notify call shape as the other document
     * lifecycle notifications.
     */
    override suspend fun didClose(params: DidCloseTextDocumentParams): Unit =
        notify(params, CoroutineName("didClose")) { delegate.didClose(params) }

    /**
     * Save notification, forwarded through notify exactly as didOpen is.
     */
    override suspend fun didSave(params: DidSaveTextDocumentParams): Unit =
        notify(params, CoroutineName("didSave")) { delegate.didSave(params) }

    /**
     * Requests use get rather than notify, because lsp4j's request methods return a
     * CompletableFuture instead of void. The Either return type is kept from lsp4j, so callers
     * must still handle both a plain item list and a CompletionList.
     */
    override suspend fun completion(position: CompletionParams): Either<List<CompletionItem>, CompletionList> =
        get(position, CoroutineName("completion"), TextDocumentServiceAdapterCompletionClosure(position))

    /**
     * Resolve requests take the partly filled item itself rather than a params wrapper. That item
     * is both get's first argument and the closure's constructor argument.
     */
    override suspend fun resolveCompletionItem(unresolved: CompletionItem): CompletionItem =
        get(unresolved, CoroutineName("resolveCompletionItem"), TextDocumentServiceAdapterResolveCompletionItemClosure(unresolved))

    /**
     * For example, hover runs under the label "hover". The string is written out by hand, so
     * renaming this method leaves the old label until the literal is changed too.
     */
    override suspend fun hover(params: HoverParams): Hover =
        get(params, CoroutineName("hover"), TextDocumentServiceAdapterHoverClosure(params))

    /**
     * A plain request-response pair with a single SignatureHelp result and no Either to unwrap.
     */
    override suspend fun signatureHelp(params: SignatureHelpParams): SignatureHelp =
        get(params, CoroutineName("signatureHelp"), TextDocumentServiceAdapterSignatureHelpClosure(params))

    /**
     * This is the first of four navigation requests that share the Either<List<Location>,
     * List<LocationLink>> result. Each one differs only in its params type, closure class and
     * label.
     */
    override suspend fun declaration(params: DeclarationParams): Either<List<Location>, List<LocationLink>> =
        get(params, CoroutineName("declaration"), TextDocumentServiceAdapterDeclarationClosure(params))

    /**
     * Same shape as declaration. Only the params type, closure and label change.
     */
    override suspend fun definition(params: DefinitionParams): Either<List<Location>, List<LocationLink>> =
        get(params, CoroutineName("definition"), TextDocumentServiceAdapterDefinitionClosure(params))

    /**
     * Same shape as declaration, labelled "typeDefinition".
     */
    override suspend fun typeDefinition(params: TypeDefinitionParams): Either<List<Location>, List<LocationLink>> =
        get(params, CoroutineName("typeDefinition"), TextDocumentServiceAdapterTypeDefinitionClosure(params))

    /**
     * Same shape as declaration, labelled "implementation".
     */
    override suspend fun implementation(params: ImplementationParams): Either<List<Location>, List<LocationLink>> =
        get(params, CoroutineName("implementation"), TextDocumentServiceAdapterImplementationClosure(params))

    /**
     * Unlike the navigation requests above, references returns a flat List<Location> with no
     * LocationLink alternative.
     */
    override suspend fun references(params: ReferenceParams): List<Location> =
        get(params, CoroutineName("references"), TextDocumentServiceAdapterReferencesClosure(params))

    override suspend fun documentHighlight(params: DocumentHighlightParams): List<DocumentHighlight> =
        get(params, CoroutineName("documentHighlight"), TextDocumentServiceAdapterDocumentHighlightClosure(params))

    /**
     * Here the Either sits on each list element, so a single result may mix SymbolInformation and
     * DocumentSymbol entries.
     */
    override suspend fun documentSymbol(params: DocumentSymbolParams): List<Either<SymbolInformation, DocumentSymbol>> =
        get(params, CoroutineName("documentSymbol"), TextDocumentServiceAdapterDocumentSymbolClosure(params))

    /**
     * Each element is either a bare Command or a full CodeAction. Callers must check every entry
     * on its own.
     */
    override suspend fun codeAction(params: CodeActionParams): List<Either<Command, CodeAction>> =
        get(params, CoroutineName("codeAction"), TextDocumentServiceAdapterCodeActionClosure(params))

    /**
     * Takes a CodeAction from an earlier codeAction result and passes it in as the item to
     * resolve, following the same pattern as resolveCompletionItem.
     */
    override suspend fun resolveCodeAction(unresolved: CodeAction): CodeAction =
        get(unresolved, CoroutineName("resolveCodeAction"), TextDocumentServiceAdapterResolveCodeActionClosure(unresolved))

    /**
     * Returns lenses that resolveCodeLens below can fill in later.
     */
    override suspend fun codeLens(params: CodeLensParams): List<CodeLens> =
        get(params, CoroutineName("codeLens"), TextDocumentServiceAdapterCodeLensClosure(params))

    /**
     * Resolve step for code lenses. Like the other resolve methods, its only input is the item
     * itself.
     */
    override suspend fun resolveCodeLens(unresolved: CodeLens): CodeLens =
        get(unresolved, CoroutineName("resolveCodeLens"), TextDocumentServiceAdapterResolveCodeLensClosure(unresolved))

    /**
     * The three formatting requests all return List<TextEdit>. They differ only in params type:
     * whole document here, a range next, and a typed character after that.
     */
    override suspend fun formatting(params: DocumentFormattingParams): List<TextEdit> =
        get(params, CoroutineName("formatting"), TextDocumentServiceAdapterFormattingClosure(params))

    override suspend fun rangeFormatting(params: DocumentRangeFormattingParams): List<TextEdit> =
        get(params, CoroutineName("rangeFormatting"), TextDocumentServiceAdapterRangeFormattingClosure(params))

    override suspend fun onTypeFormatting(params: DocumentOnTypeFormattingParams): List<TextEdit> =
        get(params, CoroutineName("onTypeFormatting"), TextDocumentServiceAdapterOnTypeFormattingClosure(params))

    /**
     * Returns a WorkspaceEdit rather than a list of TextEdits, because a rename may touch more
     * than one document.
     */
    override suspend fun rename(params: RenameParams): WorkspaceEdit =
        get(params, CoroutineName("rename"), TextDocumentServiceAdapterRenameClosure(params))

    /**
     * Single LinkedEditingRanges result, fetched through get with its own closure class.
     */
    override suspend fun linkedEditingRange(params: LinkedEditingRangeParams): LinkedEditingRanges =
        get(params, CoroutineName("linkedEditingRange"), TextDocumentServiceAdapterLinkedEditingRangeClosure(params))

    /**
     * willSave and willSaveWaitUntil take the same WillSaveTextDocumentParams. Only this one is a
     * notification, so it goes through notify and returns no edits.
     */
    override suspend fun willSave(params: WillSaveTextDocumentParams): Unit =
        notify(params, CoroutineName("willSave")) { delegate.willSave(params) }

    /**
     * The request form of willSave, which returns edits through get. Switching it to notify would
     * drop those edits.
     */
    override suspend fun willSaveWaitUntil(params: WillSaveTextDocumentParams): List<TextEdit> =
        get(params, CoroutineName("willSaveWaitUntil"), TextDocumentServiceAdapterWillSaveWaitUntilClosure(params))

    override suspend fun documentLink(params: DocumentLinkParams): List<DocumentLink> =
        get(params, CoroutineName("documentLink"), TextDocumentServiceAdapterDocumentLinkClosure(params))

    /**
     * Despite the parameter name, the argument is a DocumentLink to resolve, not a params wrapper.
     * It is handled exactly like resolveCodeLens.
     */
    override suspend fun documentLinkResolve(params: DocumentLink): DocumentLink =
        get(params, CoroutineName("documentLinkResolve"), TextDocumentServiceAdapterDocumentLinkResolveClosure(params))

    /**
     * Returns colour locations found in the document. colorPresentation below then asks how a
     * given colour should be written.
     */
    override suspend fun documentColor(params: DocumentColorParams): List<ColorInformation> =
        get(params, CoroutineName("documentColor"), TextDocumentServiceAdapterDocumentColorClosure(params))

    override suspend fun colorPresentation(params: ColorPresentationParams): List<ColorPresentation> =
        get(params, CoroutineName("colorPresentation"), TextDocumentServiceAdapterColorPresentationClosure(params))

    /**
     * Single list result, forwarded through get like the other list requests.
     */
    override suspend fun foldingRange(params: FoldingRangeRequestParams): List<FoldingRange> =
        get(params, CoroutineName("foldingRange"), TextDocumentServiceAdapterFoldingRangeClosure(params))

    /**
     * The Either3 result allows three answer shapes: a bare Range, a PrepareRenameResult, or
     * PrepareRenameDefaultBehavior. All three stay visible to the caller.
     */
    override suspend fun prepareRename(params: PrepareRenameParams): Either3<Range, PrepareRenameResult, PrepareRenameDefaultBehavior> =
        get(params, CoroutineName("prepareRename"), TextDocumentServiceAdapterPrepareRenameClosure(params))

    /**
     * This prepare call yields the TypeHierarchyItem values that the supertype and subtype
     * requests below take back in their params.
     */
    override suspend fun prepareTypeHierarchy(params: TypeHierarchyPrepareParams): List<TypeHierarchyItem> =
        get(params, CoroutineName("prepareTypeHierarchy"), TextDocumentServiceAdapterPrepareTypeHierarchyClosure(params))

    override suspend fun typeHierarchySupertypes(params: TypeHierarchySupertypesParams): List<TypeHierarchyItem> =
        get(params, CoroutineName("typeHierarchySupertypes"), TextDocumentServiceAdapterTypeHierarchySupertypesClosure(params))

    override suspend fun typeHierarchySubtypes(params: TypeHierarchySubtypesParams): List<TypeHierarchyItem> =
        get(params, CoroutineName("typeHierarchySubtypes"), TextDocumentServiceAdapterTypeHierarchySubtypesClosure(params))

    /**
     * Same two-stage pattern as the type hierarchy. The items returned here feed the incoming and
     * outgoing call requests.
     */
    override suspend fun prepareCallHierarchy(params: CallHierarchyPrepareParams): List<CallHierarchyItem> =
        get(params, CoroutineName("prepareCallHierarchy"), TextDocumentServiceAdapterPrepareCallHierarchyClosure(params))

    override suspend fun callHierarchyIncomingCalls(params: CallHierarchyIncomingCallsParams): List<CallHierarchyIncomingCall> =
        get(params, CoroutineName("callHierarchyIncomingCalls"), TextDocumentServiceAdapterCallHierarchyIncomingCallsClosure(params))

    override suspend fun callHierarchyOutgoingCalls(params: CallHierarchyOutgoingCallsParams): List<CallHierarchyOutgoingCall> =
        get(params, CoroutineName("callHierarchyOutgoingCalls"), TextDocumentServiceAdapterCallHierarchyOutgoingCallsClosure(params))

    override suspend fun selectionRange(params: SelectionRangeParams): List<SelectionRange> =
        get(params, CoroutineName("selectionRange"), TextDocumentServiceAdapterSelectionRangeClosure(params))

    /**
     * The three semantic-token requests share one result type, except for the delta form. Full
     * covers the whole document and range covers a span.
     */
    override suspend fun semanticTokensFull(params: SemanticTokensParams): SemanticTokens =
        get(params, CoroutineName("semanticTokensFull"), TextDocumentServiceAdapterSemanticTokensFullClosure(params))

    /**
     * The delta request may answer with either complete SemanticTokens or a SemanticTokensDelta,
     * so callers must handle both.
     */
    override suspend fun semanticTokensFullDelta(params: SemanticTokensDeltaParams): Either<SemanticTokens, SemanticTokensDelta> =
        get(params, CoroutineName("semanticTokensFullDelta"), TextDocumentServiceAdapterSemanticTokensFullDeltaClosure(params))

    override suspend fun semanticTokensRange(params: SemanticTokensRangeParams): SemanticTokens =
        get(params, CoroutineName("semanticTokensRange"), TextDocumentServiceAdapterSemanticTokensRangeClosure(params))

    override suspend fun moniker(params: MonikerParams): List<Moniker> =
        get(params, CoroutineName("moniker"), TextDocumentServiceAdapterMonikerClosure(params))

    override suspend fun inlayHint(params: InlayHintParams): List<InlayHint> =
        get(params, CoroutineName("inlayHint"), TextDocumentServiceAdapterInlayHintClosure(params))

    /**
     * Resolve step for inlay hints, with the same item-in, item-out shape as the other resolve
     * methods.
     */
    override suspend fun resolveInlayHint(unresolved: InlayHint): InlayHint =
        get(unresolved, CoroutineName("resolveInlayHint"), TextDocumentServiceAdapterResolveInlayHintClosure(unresolved))

    override suspend fun inlineValue(params: InlineValueParams): List<InlineValue> =
        get(params, CoroutineName("inlineValue"), TextDocumentServiceAdapterInlineValueClosure(params))

    /**
     * Pull-style diagnostics come back as one DocumentDiagnosticReport through get. This is the
     * last request forwarded by the adapter.
     */
    override suspend fun diagnostic(params: DocumentDiagnosticParams): DocumentDiagnosticReport =
        get(params, CoroutineName("diagnostic"), TextDocumentServiceAdapterDiagnosticClosure(params))
}
