/*
 * Three RequestBuilder flavours, each tied to its param type and passing its own type to
 * RequestBuilder; JsonRequest adds a named alias for addParam.
 */
package app.http

import params.FormParam
import params.JsonParam
import params.NoBodyParam

class NoBodyRequest(param: NoBodyParam) : RequestBuilder<NoBodyParam, NoBodyRequest>(param)

class FormRequest(param: FormParam) : RequestBuilder<FormParam, FormRequest>(param)

class JsonRequest(param: JsonParam) : RequestBuilder<JsonParam, JsonRequest>(param) {
    fun addJsonParam(key: String, value: Any?): JsonRequest = addParam(key, value)
}
