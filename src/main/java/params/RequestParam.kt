/*
 * Builds OkHttp requests in chained calls. A companion factory picks the HTTP method and the
 * subclass that decides where params go: NoBodyParam puts them in the query string, FormParam in a
 * form body and JsonParam in a Gson JSON body. Each setter returns the concrete subclass P, so
 * chains keep their type. buildRequest then puts together the URL, the body, the tags and the
 * headers. All three maps keep insertion order, and adding an existing key replaces its earlier
 * value.
 */
package params

import cache.CacheStrategy
import cache.CacheType
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A request's method, URL, params and tags; P is the concrete subclass. */
abstract class RequestParam<P : RequestParam<P>>(private var url: String, val method: String) {

    /**
     * Values stay as Any? until build time. Only then are they turned into text or JSON, in the
     * order they were added.
     */
    protected val params = LinkedHashMap<String, Any?>()
    private val tags = LinkedHashMap<Class<*>, Any?>()
    private val headers = LinkedHashMap<String, String>()

    val cacheStrategy = CacheStrategy(CacheType.ONLY_NETWORK)
    val cacheType: CacheType get() = cacheStrategy.cacheType
    val simpleUrl: String get() = url

    fun setUrl(url: String): P {
        this.url = url
        // The cast holds because each subclass here passes itself as P.
        @Suppress("UNCHECKED_CAST") return this as P
    }

    fun add(key: String, value: Any?): P {
        params[key] = value
        @Suppress("UNCHECKED_CAST") return this as P
    }

    fun addHeader(key: String, value: String): P {
        headers[key] = value
        @Suppress("UNCHECKED_CAST") return this as P
    }

    fun <T> tag(type: Class<T>, value: T?): P {
        tags[type] = value
        @Suppress("UNCHECKED_CAST") return this as P
    }

    protected open fun buildUrl(): String = url

    protected abstract fun buildBody(): RequestBody?

    fun buildRequest(): Request {
        // The URL and body are built at this point, so params added after buildRequest do not
        // reach the returned request. OkHttp rejects a body on GET and a missing body on POST or
        // PUT, which the factory avoids by pairing GET with NoBodyParam.
        val builder = Request.Builder().url(buildUrl()).method(method, buildBody())
        @Suppress("UNCHECKED_CAST")
        tags.forEach { (type, value) -> builder.tag(type as Class<Any>, value) }
        // header() replaces any header of the same name, so each key sends one value, as in the
        // map.
        headers.forEach { (key, value) -> builder.header(key, value) }
        return builder.build()
    }

    companion object {
        @JvmStatic fun get(url: String) = NoBodyParam(url, "GET")
        @JvmStatic fun postForm(url: String) = FormParam(url, "POST")
        @JvmStatic fun putForm(url: String) = FormParam(url, "PUT")
        @JvmStatic fun deleteForm(url: String) = FormParam(url, "DELETE")
        @JvmStatic fun postJson(url: String) = JsonParam(url, "POST")
        @JvmStatic fun putJson(url: String) = JsonParam(url, "PUT")
        @JvmStatic fun deleteJson(url: String) = JsonParam(url, "DELETE")
    }
}

/** Params go into the query string. */
class NoBodyParam(url: String, method: String) : RequestParam<NoBodyParam>(url, method) {
    override fun buildUrl(): String {
        // toHttpUrl throws IllegalArgumentException if the stored URL cannot be parsed.
        val builder = super.buildUrl().toHttpUrl().newBuilder()
        // A null value still adds its name with no value, so key "a" mapped to null gives "?a".
        params.forEach { (key, value) -> builder.addQueryParameter(key, value?.toString()) }
        return builder.build().toString()
    }

    override fun buildBody(): RequestBody? = null
}

/** Params go into a form body. */
class FormParam(url: String, method: String) : RequestParam<FormParam>(url, method) {
    override fun buildBody(): RequestBody {
        val builder = FormBody.Builder()
        // Null values are dropped here, whereas the query string keeps their names.
        params.forEach { (key, value) -> if (value != null) builder.add(key, value.toString()) }
        return builder.build()
    }
}

/** Params go into a JSON object body. */
class JsonParam(url: String, method: String) : RequestParam<JsonParam>(url, method) {
    /**
     * A new Gson is made for each build, and the params map becomes one flat JSON object keyed by
     * param name.
     */
    override fun buildBody(): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
