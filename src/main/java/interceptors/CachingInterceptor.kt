package interceptors

import cache.CacheStrategy
import okhttp3.Interceptor
import okhttp3.Response

/** Only ONLY_NETWORK exists, so every request goes to the network. */
class CachingInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
