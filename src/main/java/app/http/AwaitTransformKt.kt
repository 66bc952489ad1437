/*
 * Starts an Awaitable in the scope as an async Deferred and returns it without waiting for the
 * result.
 */
package app.http

import coroutine.Awaitable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The default context is a SupervisorJob child of the scope's Job, so a failing request does not
 * cancel the scope.
 */
suspend fun <T> await(
    block: Awaitable<T>,
    scope: CoroutineScope,
    context: CoroutineContext = SupervisorJob(scope.coroutineContext[Job]),
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    return scope.async(context, start) {
        block.await()
    }
}
