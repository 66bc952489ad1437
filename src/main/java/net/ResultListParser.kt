package net

import com.google.gson.reflect.TypeToken
import com.prironor.sdjk.network.entity.HttpResponseList
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import parsers.ResponseParser

/**
 * Reads a page answer `{code, msg, total, rows}` as HttpResponseList. type is the rows' element
 * type, or a List of it as the callers give it.
 */
class ResultListParser<T>(type: Type) : ResponseParser<HttpResponseList<T>> {
    private val pageType: Type = TypeToken.getParameterized(HttpResponseList::class.java,
        if (type is ParameterizedType && List::class.java.isAssignableFrom(type.rawType as Class<*>)) type.actualTypeArguments[0] else type).type

    override fun onParse(response: Response): HttpResponseList<T> =
        ResultParser.converter(response).convert(ResultParser.readBody(response), pageType)
}
