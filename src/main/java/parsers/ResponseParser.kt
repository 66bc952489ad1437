package parsers

import okhttp3.Response

/** Turns an HTTP response into the value the caller reads. */
interface ResponseParser<T> {
    fun onParse(response: Response): T
}
