/*
 * Declares suspending forms of LSP4J's text document service methods, one function per method with
 * the same name and parameter type, each returning the value the future would complete with. The
 * Unit-returning functions are the client-to-server notifications didOpen, didChange, didClose,
 * didSave and willSave; the rest are requests. Several requests return an Either, or an Either3
 * for prepareRename, because the protocol lets a server answer in more than one shape, and callers
 * must handle each side.
 */
package dev.j_a.lsp.ide.kotlin.services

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

/**
 * The coroutine-based counterpart of LSP4J's text document service: each request returns its result
 * instead of a future, and each notification returns once the service has been called.
 */
public interface SuspendingTextDocumentService {
    /**
     * Gives the server the document's full text and version; the document stays open until
     * didClose for the same URI.
     */
    public suspend fun didOpen(params: DidOpenTextDocumentParams): Unit

    /**
     * Carries the new version and the changes, either whole texts or ranged edits according to the
     * sync kind the server announced.
     */
    public suspend fun didChange(params: DidChangeTextDocumentParams): Unit

    public suspend fun didClose(params: DidCloseTextDocumentParams): Unit

    /**
     * The params hold the saved text only if the server asked for it when registering for save.
     */
    public suspend fun didSave(params: DidSaveTextDocumentParams): Unit

    /**
     * Left is a bare item list; right is a CompletionList whose isIncomplete flag asks the client
     * to request again as typing goes on.
     */
    public suspend fun completion(position: CompletionParams): Either<List<CompletionItem>, CompletionList>

    /**
     * Takes an item from an earlier completion result and returns it with fields filled that the
     * result left out.
     */
    public suspend fun resolveCompletionItem(unresolved: CompletionItem): CompletionItem

    public suspend fun hover(params: HoverParams): Hover

    public suspend fun signatureHelp(params: SignatureHelpParams): SignatureHelp

    /**
     * Left is plain locations; right is LocationLink, which adds the origin range and the target's
     * full and selection ranges. definition, typeDefinition and implementation answer in the same
     * shape.
     */
    public suspend fun declaration(params: DeclarationParams): Either<List<Location>, List<LocationLink>>

    public suspend fun definition(params: DefinitionParams): Either<List<Location>, List<LocationLink>>

    public suspend fun typeDefinition(params: TypeDefinitionParams): Either<List<Location>, List<LocationLink>>

    public suspend fun implementation(params: ImplementationParams): Either<List<Location>, List<LocationLink>>

    /**
     * The params carry whether the declaration itself belongs in the result.
     */
    public suspend fun references(params: ReferenceParams): List<Location>

    public suspend fun documentHighlight(params: DocumentHighlightParams): List<DocumentHighlight>

    /**
     * Left is flat SymbolInformation with a location each; right is hierarchical DocumentSymbol
     * with nested children.
     */
    public suspend fun documentSymbol(params: DocumentSymbolParams): List<Either<SymbolInformation, DocumentSymbol>>

    /**
     * Each entry is either a bare Command or a CodeAction that may carry an edit, a command or
     * both.
     */
    public suspend fun codeAction(params: CodeActionParams): List<Either<Command, CodeAction>>

    /**
     * Fills in a code action from an earlier codeAction result, commonly its edit.
     */
    public suspend fun resolveCodeAction(unresolved: CodeAction): CodeAction

    public suspend fun codeLens(params: CodeLensParams): List<CodeLens>

    /**
     * Fills in a lens from an earlier codeLens result, commonly its command.
     */
    public suspend fun resolveCodeLens(unresolved: CodeLens): CodeLens

    public suspend fun formatting(params: DocumentFormattingParams): List<TextEdit>

    public suspend fun rangeFormatting(params: DocumentRangeFormattingParams): List<TextEdit>

    /**
     * Answers a typed trigger character with edits to the document.
     */
    public suspend fun onTypeFormatting(params: DocumentOnTypeFormattingParams): List<TextEdit>

    /**
     * The returned edit may change several documents at once.
     */
    public suspend fun rename(params: RenameParams): WorkspaceEdit

    /**
     * Ranges that change together when one of them is edited, with an optional word pattern.
     */
    public suspend fun linkedEditingRange(params: LinkedEditingRangeParams): LinkedEditingRanges

    /**
     * Notification before saving; unlike willSaveWaitUntil it returns no edits.
     */
    public suspend fun willSave(params: WillSaveTextDocumentParams): Unit

    /**
     * The client waits for these edits and applies them before saving.
     */
    public suspend fun willSaveWaitUntil(params: WillSaveTextDocumentParams): List<TextEdit>

    public suspend fun documentLink(params: DocumentLinkParams): List<DocumentLink>

    /**
     * Takes a link from documentLink and returns it with its target filled.
     */
    public suspend fun documentLinkResolve(params: DocumentLink): DocumentLink

    public suspend fun documentColor(params: DocumentColorParams): List<ColorInformation>

    /**
     * Given one color and range from documentColor, returns the ways to write that color as text.
     */
    public suspend fun colorPresentation(params: ColorPresentationParams): List<ColorPresentation>

    public suspend fun foldingRange(params: FoldingRangeRequestParams): List<FoldingRange>

    /**
     * Left is the range to rename; the middle adds a placeholder text; right asks the client to
     * pick the range by its own rules.
     */
    public suspend fun prepareRename(params: PrepareRenameParams): Either3<Range, PrepareRenameResult, PrepareRenameDefaultBehavior>

    /**
     * Returns the items at the position; the supertypes and subtypes requests then take one of
     * those items to walk the hierarchy.
     */
    public suspend fun prepareTypeHierarchy(params: TypeHierarchyPrepareParams): List<TypeHierarchyItem>

    public suspend fun typeHierarchySupertypes(params: TypeHierarchySupertypesParams): List<TypeHierarchyItem>

    public suspend fun typeHierarchySubtypes(params: TypeHierarchySubtypesParams): List<TypeHierarchyItem>

    /**
     * Returns the items at the position that the incoming and outgoing calls requests start from.
     */
    public suspend fun prepareCallHierarchy(params: CallHierarchyPrepareParams): List<CallHierarchyItem>

    public suspend fun callHierarchyIncomingCalls(params: CallHierarchyIncomingCallsParams): List<CallHierarchyIncomingCall>

    public suspend fun callHierarchyOutgoingCalls(params: CallHierarchyOutgoingCallsParams): List<CallHierarchyOutgoingCall>

    /**
     * One SelectionRange per requested position, each linked to its enclosing parent range.
     */
    public suspend fun selectionRange(params: SelectionRangeParams): List<SelectionRange>

    public suspend fun semanticTokensFull(params: SemanticTokensParams): SemanticTokens

    /**
     * Left is a full token set; right is edits against the tokens of the previousResultId in the
     * params.
     */
    public suspend fun semanticTokensFullDelta(params: SemanticTokensDeltaParams): Either<SemanticTokens, SemanticTokensDelta>

    public suspend fun semanticTokensRange(params: SemanticTokensRangeParams): SemanticTokens

    public suspend fun moniker(params: MonikerParams): List<Moniker>

    public suspend fun inlayHint(params: InlayHintParams): List<InlayHint>

    /**
     * Fills in a hint from an earlier inlayHint result, such as its tooltip or edits.
     */
    public suspend fun resolveInlayHint(unresolved: InlayHint): InlayHint

    public suspend fun inlineValue(params: InlineValueParams): List<InlineValue>

    /**
     * Pull diagnostics: the report is either the full list or unchanged against the
     * previousResultId in the params.
     */
    public suspend fun diagnostic(params: DocumentDiagnosticParams): DocumentDiagnosticReport
}
