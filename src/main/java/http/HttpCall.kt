/*
 * Adapts a BaseRequest and a ResponseParser to Awaitable. await builds an OkHttp call, enqueues it
 * and suspends until OkHttp answers, then resumes with the parsed value or with the I/O or parse
 * exception. call, send, toAwait, execute and RequestExecutor.execute all lead to this same await.
 */
package http

import app.http.BaseRequest
import coroutine.Awaitable
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import parsers.ResponseParser

/** Sends the request on OkHttp's threads and suspends until the parser's result is in. */
class HttpCall<T>(private val request: BaseRequest, private val parser: ResponseParser<T>) : Awaitable<T> {

    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = request.buildCall()
        // Cancelling the waiting coroutine also cancels the network call.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when onParse throws, and runCatching turns that
                // throw into a failure that resumes the caller rather than escaping on OkHttp's
                // thread.
                val result = runCatching { response.use { parser.onParse(it) } }
                result.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
            }
        })
    }

    suspend fun execute(): T = await()

    companion object {
        @JvmStatic fun <T> toAwait(request: BaseRequest, parser: ResponseParser<T>): HttpCall<T> = HttpCall(request, parser)
    }
}

fun <T> BaseRequest.call(parser: ResponseParser<T>): HttpCall<T> = HttpCall.toAwait(this, parser)

fun <T> BaseRequest.send(parser: ResponseParser<T>): Awaitable<T> = HttpCall.toAwait(this, parser)

object RequestExecutor {
    @JvmStatic fun <T> execute(request: BaseRequest, parser: ResponseParser<T>): Awaitable<T> = HttpCall.toAwait(request, parser)
}
