/*
 * CallRequest runs the call synchronously inside Observable.create and emits the parsed value
 * once; ObservableCall is the contract it shares with ObservableRequest. With a scheduler,
 * subscription moves to the io pool, and both results and progress are delivered on that
 * scheduler. Without one, everything runs on the subscriber's thread.
 */
package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import parsers.ResponseParser
import progress.TransferProgress

/** Executes the call when subscribed, on the subscribing thread (io when a scheduler is given). */
class CallRequest(private val request: BaseRequest) : ObservableCall {
    override fun <T : Any> asParser(parser: ResponseParser<T>, scheduler: Scheduler?, consumer: Consumer<TransferProgress>?): Observable<T> {
        val observable = Observable.create<T> { emitter ->
            val call = request.buildCall()
            // Trampoline runs progress ticks inline on the calling thread when no scheduler is
            // given. A single worker keeps the ticks in order on the scheduler.
            val worker = (scheduler ?: Schedulers.trampoline()).createWorker()
            // Disposing cancels the HTTP call and drops progress ticks that are still pending.
            emitter.setCancellable { call.cancel(); worker.dispose() }
            if (parser is StreamParser && consumer != null) {
                parser.listener = { p -> worker.schedule { consumer.accept(TransferProgress(p)) } }
            }
            try {
                val result = call.execute().use { parser.onParse(it) }
                // A null result fails the !! check, lands in the catch and becomes onError.
                emitter.onNext(result!!)
                emitter.onComplete()
            } catch (e: Throwable) {
                // tryOnError drops the error when the subscriber has already disposed.
                emitter.tryOnError(e)
            }
        }
        return if (scheduler == null) observable else observable.subscribeOn(Schedulers.io()).observeOn(scheduler)
    }
}

/** What CallRequest and ObservableRequest share: the request's result as an Observable. */
interface ObservableCall {
    fun <T : Any> asParser(parser: ResponseParser<T>, scheduler: Scheduler?, consumer: Consumer<TransferProgress>?): Observable<T>
}
