package dev.j_a.lsp.ide.kotlin.services.adapters

/**
 * Told of a call to a wrapped service that was cancelled before it completed, because its caller
 * or the adapter's scope was cancelled.
 */
public fun interface CancellationListener {
    /**
     * Called once the call made with [params] has been cancelled.
     *
     * @param params the parameters of the cancelled call
     */
    public fun cancelled(params: Any)
}
