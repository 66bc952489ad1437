/*
 * Writes two debug lines under the tag RxHttp for each request: method and URL before it proceeds,
 * then status code and URL after. The response is returned unchanged.
 */
package interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/** Logs each request's method and URL and the answer's status. */
class LoggingInterceptor(private val client: OkHttpClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("RxHttp", "${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("RxHttp", "${response.code} ${request.url}")
        return response
    }
}
