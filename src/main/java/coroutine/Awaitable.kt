/*
 * A result that a coroutine gets by suspending in await.
 */
package coroutine

interface Awaitable<T> {
    suspend fun await(): T
}
