package dev.j_a.lsp.ide.kotlin.services.adapters

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Base class of the adapters that wrap a future-based LSP4J service as a suspending service.
 *
 * Each call runs in a coroutine launched in [scope] on [dispatcher]. A call that fails throws its
 * exception to its caller and fails nothing else. A call whose caller, or [scope], is cancelled
 * cancels the delegate's future and is reported to [cancellationListener].
 *
 * @param delegate the service to wrap
 * @param scope the coroutine scope in which operations should be launched
 * @param cancellationListener the [CancellationListener] to use
 * @param dispatcher the dispatcher to use for service methods
 */
public abstract class AbstractSuspendingService<T>(
    protected val delegate: T,
    private val scope: CoroutineScope,
    private val cancellationListener: CancellationListener,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Runs the notification [block] and returns once it has called the delegate, so that
     * notifications reach the delegate in the order they were sent.
     */
    protected suspend fun notify(params: Any, name: CoroutineName, block: () -> Unit): Unit =
        get(params, name) { block(); CompletableFuture.completedFuture(Unit) }

    /**
     * Calls the delegate through [block] and returns the result of the future it returns.
     */
    protected suspend fun <R> get(params: Any, name: CoroutineName, block: T.() -> CompletableFuture<R>): R {
        val result = CompletableDeferred<R>()
        val job = scope.launch(dispatcher + name) {
            try {
                // await() cancels the delegate's future when this coroutine is cancelled
                result.complete(delegate.block().await())
            } catch (e: Throwable) {
                if (!isActive) throw e
                result.completeExceptionally(e)
            }
        }
        job.invokeOnCompletion { cause ->
            if (cause != null && result.completeExceptionally(cause)) cancellationListener.cancelled(params)
        }
        try {
            return result.await()
        } catch (e: CancellationException) {
            job.cancel()
            throw e
        }
    }
}
