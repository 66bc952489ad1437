package converters

import com.google.gson.Gson
import java.lang.reflect.Type

/** Converts a JSON text to the given type; the request carries it as a tag for the parsers. */
open class ResponseConverter(private val gson: Gson) {
    fun <T> convert(json: String, type: Type): T = gson.fromJson(json, type)
}
