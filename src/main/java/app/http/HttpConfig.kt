package app.http

import converters.ResponseConverter
import okhttp3.OkHttpClient
import rxhttp.wrapper.utils.GsonUtil

/** The shared client and converter every RequestBuilder starts from. */
object HttpConfig {
    private val client by lazy { OkHttpClient() }
    private val gsonConverter by lazy { ResponseConverter(GsonUtil.buildGson()) }

    @JvmStatic fun getConverter(): ResponseConverter = gsonConverter

    @JvmStatic fun getOkHttpClient(): OkHttpClient = client
}
