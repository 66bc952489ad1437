/*
 * Builds OkHttp requests fluently over a RequestParam, adding the default domain, the converter
 * tag and a bearer token on the first build. Its OkHttpClient is derived from the shared
 * HttpConfig one, with logging, timeouts and caching added as needed. The Request and the client
 * are each built once per builder and then reused, so parameters added afterwards are not sent.
 * Results come back either as an Rx Observable through asParser or by suspending through await,
 * and the companion creates a builder for each HTTP method and body kind.
 */
package app.http

import cache.CacheStrategy
import cache.CacheType
import common.Urls
import com.google.gson.reflect.TypeToken
import converters.ResponseConverter
import http.HttpCall
import interceptors.CachingInterceptor
import interceptors.LoggingInterceptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import net.ResultParser
import app.util.KvStore
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import params.RequestParam
import parsers.ResponseParser
import progress.TransferProgress
import rxhttp.wrapper.utils.LogUtil

/**
 * R is the concrete subclass, so chained setters can return this as R and keep their type.
 */
open class RequestBuilder<P : RequestParam<P>, R : RequestBuilder<P, R>> constructor(val param: P) : BaseRequest() {

    /**
     * Timeouts are in milliseconds; zero keeps the shared client's value.
     */
    private var connectTimeout = 0L
    private var readTimeout = 0L
    private var writeTimeout = 0L

    private var request: Request? = null

    private var cachedClient: OkHttpClient? = null

    private var converter: ResponseConverter = HttpConfig.getConverter()

    private var okHttpClient: OkHttpClient = HttpConfig.getOkHttpClient()

    protected var syncMode = true


    override fun buildCall(): Call {
        val request = buildRequest()
        return buildClient().newCall(request)
    }


    override fun <T : Any> asParser(parser: ResponseParser<T>, scheduler: Scheduler?, consumer: Consumer<TransferProgress>?): Observable<T> {
        // syncMode picks the wrapper: true uses CallRequest and false uses ObservableRequest.
        return (if (syncMode) CallRequest(this) else ObservableRequest(this))
            .asParser(parser, scheduler, consumer)
    }

    fun setDefaultDomain() = setDomain(Urls.DEFAULT_DOMAIN)

    /** Sends the request and suspends for the envelope's data as T. */
    suspend inline fun <reified T> await(): T =
        HttpCall.toAwait(this, ResultParser<T>(object : TypeToken<T>() {}.type)).await()

    /**
     * Same as await, forwarding the reified T.
     */
    suspend inline fun <reified T> awaitData(): T = await()


    fun addParam(key: String, value: Any?): R {
        param.add(key, value)
        return this as R
    }


    /**
     * Memoized: the first call prepares and builds the Request, and later calls return that same
     * object.
     */
    fun buildRequest(): Request {
        if (request == null) {
            prepareRequest()
            request = param.buildRequest()
        }
        return request!!
    }

    /**
     * The token header is added only when MMKV is initialized and a non-empty token is stored
     * under the key token.
     */
    private fun prepareRequest() {
        setConverter(converter)
        //设置默认域名
        setDefaultDomain()
        // 登录令牌 (once the app's store is set up and a user is signed in)
        if (MMKV.getRootDir() != null) KvStore.Companion.instance.defaultMmkv.decodeString("token", "")
            ?.takeIf { it.isNotEmpty() }?.let { param.addHeader("Authorization", "Bearer $it") }
    }

    fun getCacheStrategy(): CacheStrategy {
        return param.cacheStrategy
    }


    /**
     * Starts from the shared client and creates a builder only when logging, a nonzero timeout or
     * a cache type other than ONLY_NETWORK needs one; otherwise the shared client itself is cached
     * and returned.
     */
    private fun buildClient(): OkHttpClient {
        var client = cachedClient
        if (client != null) {
            return client
        }

        val newClient = okHttpClient
        client = newClient

        //是否打开Log日志拦截器
        var builder: OkHttpClient.Builder? = null
        if (LogUtil.isDebug()) {
            builder = newClient.newBuilder().addInterceptor(LoggingInterceptor(newClient))
        }

        //动态添加超时时间，可实现动态切换任意接口的超时时间
        if (connectTimeout != 0L) {
            if (builder == null) builder = newClient.newBuilder()
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        }
        if (readTimeout != 0L) {
            if (builder == null) builder = newClient.newBuilder()
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        }
        if (writeTimeout != 0L) {
            if (builder == null) builder = newClient.newBuilder()
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        }


        //设置缓存
        val cacheStrategy = param.cacheType
        // The interceptor takes the param's cache strategy at the moment the client is built.
        if (cacheStrategy != CacheType.ONLY_NETWORK) {
            if (builder == null) builder = newClient.newBuilder()
            builder.addInterceptor(CachingInterceptor(this@RequestBuilder.getCacheStrategy()))
        }

        if (builder != null) {
            client = builder.build()
        }
        cachedClient = client
        return client
    }


    fun setConverter(converter: ResponseConverter?): R {
        param.tag(ResponseConverter::class.java, converter)
        return this as R
    }

    /**
     * Prefixing is left to concatUrl, so a URL that already starts with http keeps its host.
     */
    fun setDomain(domain: String): R {
        val simpleUrl = param.simpleUrl
        val url = concatUrl(simpleUrl, domain)
        param.setUrl(url)
        return this as R
    }

    fun setSecondaryDomain() = setDomain(Urls.SECONDARY_DOMAIN)

    fun setThirdDomain() = setDomain(Urls.THIRD_DOMAIN)

    /**
     * Joins with exactly one slash: domain D/ with url /a gives D/a, and domain D with url a also
     * gives D/a; URLs starting with http are returned unchanged.
     */
    private fun concatUrl(url: String, domain: String): String {
        if (!url.startsWith("http")) {
            return if (url.startsWith("/")) {
                if (domain.endsWith("/")) domain + url.substring(1) else domain + url
            } else {
                if (domain.endsWith("/")) domain + url else "$domain/$url"
            }
        }
        return url
    }


    /**
     * Entry points for each method: post is postForm, put sends JSON, and download and create are
     * plain GETs.
     */
    companion object RequestFactory {
        fun get(url: String, vararg formatArgs: Any?): NoBodyRequest =
            NoBodyRequest(RequestParam.get(url.formatWithArgs(*formatArgs)))

        fun postForm(
            url: String,
            vararg formatArgs: Any?
        ): FormRequest = FormRequest(RequestParam.postForm(url.formatWithArgs(*formatArgs)))

        fun putForm(
            url: String,
            vararg formatArgs: Any?
        ): FormRequest = FormRequest(RequestParam.putForm(url.formatWithArgs(*formatArgs)))

        fun postJson(url: String, vararg formatArgs: Any?): JsonRequest =
            JsonRequest(RequestParam.postJson(url.formatWithArgs(*formatArgs)))

        fun deleteJson(url: String, vararg formatArgs: Any?): JsonRequest =
            JsonRequest(RequestParam.deleteJson(url.formatWithArgs(*formatArgs)))

        /**
         * String.format runs only when there are arguments, so a bare % in an unformatted URL is
         * left alone; user/%s with 5 gives user/5.
         */
        private fun String.formatWithArgs(vararg args: Any?): String {
            var host = this
            if (args.isNotEmpty()) {
                host = String.format(host, *args)
            }
            return host
        }

        fun delete(url: String, vararg formatArgs: Any?): FormRequest =
            FormRequest(RequestParam.deleteForm(url.formatWithArgs(*formatArgs)))

        fun post(url: String, vararg formatArgs: Any?): FormRequest = postForm(url, *formatArgs)

        fun put(url: String, vararg formatArgs: Any?): JsonRequest =
            JsonRequest(RequestParam.putJson(url.formatWithArgs(*formatArgs)))

        fun download(url: String, vararg formatArgs: Any?): NoBodyRequest = get(url, *formatArgs)

        fun create(url: String, vararg formatArgs: Any?): NoBodyRequest = get(url, *formatArgs)

        val factory get() = RequestFactory
    }
}
