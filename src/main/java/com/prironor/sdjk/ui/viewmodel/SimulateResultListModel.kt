/*
 * Loads simulated exam results page by page and separately fetches the average and forecast
 * scores, which go to scoreInfo. Each list response is wrapped in a PageListState and posted to
 * resultList. pageNum tracks the page last asked for and is changed only inside
 * getScoreResultList.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.model.bean.ScoreInfoBean
import com.prironor.sdjk.model.bean.SimulateResultBean
import com.prironor.sdjk.network.entity.PageListState
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import http.HttpCall
import app.http.RequestBuilder
import net.ResultListParser
import net.ResultParser
import api.SpHelper
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 模拟考试成绩列表的ViewModel
 */
@OptIn(ExperimentalStdlibApi::class)
class SimulateResultListModel : BaseViewModel() {

    /**
     * 考试结果
     */
    val resultList = SingleLiveData<PageListState<SimulateResultBean>>()

    /**
     * 平均分和预测分
     */
    val scoreInfo = SingleLiveData<ScoreInfoBean>()

    /**
     * 页码
     */
    var pageNum = 1
        /**
         * Only this class can change the page; callers can only read it.
         */
        private set

    /**
     * 获取平均分和预测分
     */
    fun getAvgAndForecastScore() {
        // Uses requestWithNoMsg with promptOrLoadingState set to false and passes no second block.
        requestWithNoMsg(
            {
                val url = SpHelper.scoreApiUrl("score/info/getScoreInfoAll")
                HttpCall.toAwait(RequestBuilder.get(url), ResultParser<ScoreInfoBean>(ScoreInfoBean::class.java))
                    .await().let {
                        scoreInfo.value = it
                    }
            }, promptOrLoadingState = false
        )
    }

    /**
     * 获取考试结果
     */
    fun getScoreResultList(refresh: Boolean) {
        // The page number changes before the request, so the request sends the new value; a
        // failed next page takes it back, so the next load-more asks for that page again.
        if (refresh) pageNum = 1 else pageNum++
        request(
            {
                val url = SpHelper.scoreApiUrl("score/info/list")
                // pageNum here already holds the value changed at the top of the method.
                RequestBuilder.get(url).addParam("pageNum", pageNum)
                    .addParam("pageSize", "20")
                    .let {
                        // ResultListParser gets the reflected Java type of
                        // List<SimulateResultBean>, which typeOf builds under the class-level
                        // ExperimentalStdlibApi opt-in.
                        HttpCall.toAwait(
                            it,
                            ResultListParser<SimulateResultBean>(typeOf<List<SimulateResultBean>>().javaType)
                        ).await()
                    }.let { list ->
                        // 封装数据
                        val refreshFlag = refresh
                        // Page size 20 must match the pageSize sent above. For example, total 45
                        // gives 3 pages, total 40 gives 2, and total 0 gives 1 page.
                        val totalPage = maxOf((list.total.toInt() + 19) / 20, 1)
                        // A new state object is built for each response. With total 45, pageNum 3
                        // gives lastPage true and pageNum 2 gives false.
                        resultList.value = PageListState<SimulateResultBean>().apply {
                            // 设置分页信息
                            total = list.total.toString()
                            // 是否最后一页
                            lastPage = pageNum >= totalPage
                            // 设置列表
                            list.rows?.run {
                                // 当前不为空
                                this@apply.isEmpty = isEmpty()
                                // 更新数据
                                listData.clear()
                                // listData holds only this response's rows, not the rows of
                                // earlier pages.
                                listData.addAll(this)
                            } ?: run {
                                // 当前为空
                                isEmpty = true
                                // Null rows are treated the same as an empty page.
                                listData.clear()
                            }
                            // 设置刷新标志位
                            this.refresh = refreshFlag
                            // Only an empty first page sets firstEmpty; an empty later page, say
                            // page 3, leaves it false.
                            firstEmpty = pageNum == 1 && isEmpty
                        }
                    }
            }, { if (!refresh) pageNum-- }, promptOrLoadingState = false
        )
    }
}
