package com.prironor.sdjk.network.entity

/** One page of a list as the server sends it: `{total, rows}`. */
class HttpResponseList<T> {
    var total: Long = 0
    var rows: List<T>? = null
}
