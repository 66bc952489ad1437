/*
 * Subclasses build the OkHttp call and turn it into an Observable; asDownload only plugs a
 * StreamParser into that path. StreamParser checks the status, copies the body to destPath in 8 KB
 * chunks and reports progress through listener. The executing request sets listener before parsing
 * begins.
 */
package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import okhttp3.Call
import okhttp3.Response
import parsers.ResponseParser
import progress.TransferProgress
import exceptions.HttpStatusException

abstract class BaseRequest {

    abstract fun buildCall(): Call

    abstract fun <T : Any> asParser(parser: ResponseParser<T>, scheduler: Scheduler?, consumer: Consumer<TransferProgress>?): Observable<T>

    /** Streams the answer to destPath; progress and the result (the path) arrive on scheduler. */
    fun asDownload(destPath: String, scheduler: Scheduler?, progress: (TransferProgress) -> Unit): Observable<String> =
        asParser(StreamParser(destPath), scheduler, Consumer { progress(it) })
}

/** Writes the response body to a file, reporting the percentage whenever it changes. */
class StreamParser(private val destPath: String) : ResponseParser<String> {
    var listener: ((Int) -> Unit)? = null

    override fun onParse(response: Response): String {
        // A non-success status throws before the directories or the file are created.
        if (!response.isSuccessful) throw HttpStatusException(response.code, response.message)
        val body = response.body!!
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var done = 0L
        var last = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // With an unknown length (contentLength is -1), every chunk reports 0.
                    // Otherwise 4096 bytes done of 8192 gives 50. Only changes are reported, so
                    // many chunks within one percent cause a single call.
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != last) {
                        last = percent
                        listener?.invoke(percent)
                    }
                }
            }
        }
        // This sends a final 100 when the length was unknown, the body was empty or the last
        // percent fell short.
        if (last != 100) listener?.invoke(100)
        return destPath
    }
}
