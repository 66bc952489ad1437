package net

import app.http.HttpConfig
import com.google.gson.JsonParser
import converters.ResponseConverter
import exceptions.HttpStatusException
import exceptions.ResponseParseException
import java.lang.reflect.Type
import okhttp3.Response
import parsers.ResponseParser

/**
 * Unwraps the `{code, msg, data}` envelope to data as the given type. A code other than 200 is
 * thrown as ResponseParseException; a String result with no data is the msg.
 */
open class ResultParser<T>(private val type: Type) : ResponseParser<T> {

    constructor(type: Class<T>) : this(type as Type)

    override fun onParse(response: Response): T {
        val json = JsonParser.parseString(readBody(response)).asJsonObject
        val data = json.get("data")
        val msg = json.get("msg")?.takeUnless { it.isJsonNull }?.asString
        @Suppress("UNCHECKED_CAST")
        return if ((data == null || data.isJsonNull) && type == String::class.java) msg as T
        else converter(response).convert(data.toString(), type)
    }

    companion object {
        /** The body text of a 2xx answer whose envelope code is 200. */
        fun readBody(response: Response): String {
            if (!response.isSuccessful) throw HttpStatusException(response.code, response.message)
            val body = response.body!!.string()
            val json = JsonParser.parseString(body).asJsonObject
            val code = json.get("code")?.asInt ?: 200
            if (code != 200) {
                throw ResponseParseException(code.toString(), json.get("msg")?.takeUnless { it.isJsonNull }?.asString)
            }
            return body
        }

        fun converter(response: Response): ResponseConverter =
            response.request.tag(ResponseConverter::class.java) ?: HttpConfig.getConverter()
    }
}
