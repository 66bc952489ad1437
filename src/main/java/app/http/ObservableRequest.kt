/*
 * ObservableRequest enqueues the call on OkHttp's dispatcher and emits from its callback thread,
 * so subscribing returns at once. A given scheduler only adds observeOn. Unlike in CallRequest,
 * StreamParser progress arrives on OkHttp's thread rather than on the scheduler.
 */
package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import parsers.ResponseParser
import progress.TransferProgress

/** Enqueues the call when subscribed; the result arrives on scheduler when one is given. */
class ObservableRequest(private val request: BaseRequest) : ObservableCall {
    override fun <T : Any> asParser(parser: ResponseParser<T>, scheduler: Scheduler?, consumer: Consumer<TransferProgress>?): Observable<T> {
        val observable = Observable.create<T> { emitter ->
            val call = request.buildCall()
            // Cancelling makes OkHttp report onFailure, whose tryOnError is ignored after
            // disposal.
            emitter.setCancellable { call.cancel() }
            if (parser is StreamParser && consumer != null) {
                parser.listener = { p -> consumer.accept(TransferProgress(p)) }
            }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.tryOnError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // use closes the response even when parsing throws. A null result fails
                        // the !! check and becomes an error.
                        emitter.onNext(response.use { parser.onParse(it) }!!)
                        emitter.onComplete()
                    } catch (e: Throwable) {
                        emitter.tryOnError(e)
                    }
                }
            })
        }
        return if (scheduler == null) observable else observable.observeOn(scheduler)
    }
}
