/*
 * Loads pages of short videos for Paging by requesting the list endpoint with pageNum and
 * pageSize, then parsing the response as a list with a total count. On the first page, when
 * AppViewModel's videoId holds an id other than -1, items before the matching video are dropped so
 * the list starts at it. Every third slot of a loaded page is then filled with an empty
 * ShortVideoBean marked videoPosition false. Any exception, including missing rows, becomes a
 * LoadResult.Error.
 */
package com.prironor.sdjk.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.SpHelper
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.model.bean.ShortVideoBean
import app.http.RequestBuilder
import http.RequestExecutor
import net.ResultListParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 短视频列表分页数据源
 */
class ShortVideoDataSource : PagingSource<Int, ShortVideoBean>() {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShortVideoBean> {
        //获取当前页码，没有则为第1页
        val currentPage = params.key ?: 1
        val pageSize = params.loadSize
        return try {
            val request = RequestBuilder.create(SpHelper.url("teachingDsp/dsp/list"))
                .addParam("pageNum", currentPage)
                .addParam("pageSize", pageSize)
            val type = typeOf<List<ShortVideoBean>>().javaType
            val apiCall = RequestExecutor.execute(
                request, ResultListParser<ShortVideoBean>(type)
            )
            val responseList = apiCall.await()
            // Example: total 25 and pageSize 10 give lastPage 3; any later page returns an empty
            // page with no next key, which ends paging.
            val lastPage = responseList.total.toInt() / pageSize + 1
            if (currentPage > lastPage) {
                LoadResult.Page(arrayListOf(), if (currentPage > 1) currentPage - 1 else null, null)
            } else {
                //获取当前页的数据
                val datas = responseList.rows!!
                if (datas.isEmpty()) LoadResult.Page(
                    datas,
                    if (currentPage > 1) currentPage - 1 else null,
                    null
                )
                else {
                    var isTop = false
                    val list = ArrayList<ShortVideoBean>()
                    val position = SDApplication.appViewModelInstance.videoId.value
                    // If no item matches the id, page 1 ends up empty, yet the result still offers
                    // page 2 as its next key.
                    if (currentPage == 1) {
                        datas.forEach {
                            if (position == -1) {
                                list.add(it)
                            } else if (position == it.id) {
                                isTop = true
                                list.add(it)
                            } else if (isTop) {
                                list.add(it)
                            }
                        }
                    } else {
                        list.addAll(datas)
                    }

                    // 每3条新增一条空数据资源
                    val dataList = list.toMutableList()
                    // 迭代器不前移，hasNext() 只判断列表非空，循环由 break 结束
                    val iterator = dataList.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        // Trace with four items a,b,c,d: at index 2 an empty bean is inserted,
                        // giving a,b,X,c,d; at index 5 the list size is 5, so size is 0 and the
                        // loop breaks.
                        if ((index + 1) % 3 == 0) {
                            val size = index - dataList.size
                            if (size >= 0) break

                            val nullData = ShortVideoBean().apply {
                                videoPosition = false
                            }
                            dataList.add(index, nullData)
                        }
                        index++
                    }

                    LoadResult.Page(dataList, if (currentPage > 1) currentPage - 1 else null, currentPage + 1)
                }
            }
        } catch (e: Exception) {
            LoadResult.Error<Int, ShortVideoBean>(e)
        }
    }

    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, ShortVideoBean>): Int? {
        // With no refresh key, a refresh reloads from the null key, which load treats as page 1.
        return null
    }

}
