package com.prironor.sdjk.network.entity

/**
 * One loaded page of a paged list: the rows of this page only, the total count as the server
 * gave it, and whether this page replaces (refresh) or extends the earlier pages.
 */
class PageListState<T> {
    var total: String = "0"
    @get:JvmName("isLastPage")
    var lastPage = false
    var isEmpty = false
    var listData: MutableList<T> = ArrayList()
    @get:JvmName("isRefresh")
    var refresh = false
    var firstEmpty = false
}
