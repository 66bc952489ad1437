/*
 * Loads teaching-video data from three endpoints on the third domain and publishes each result
 * into its own SingleLiveData for the UI to observe. Each method runs its call inside
 * BaseViewModel.request, assigning the awaited result on success and the error's message on
 * failure. The video tree and the per-type video list share videoMessage for errors, while short
 * videos report through shortVideoMessage.
 */
package com.prironor.sdjk.ui.viewmodel

import api.SpHelper
import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.model.bean.ShortVideoBean
import com.prironor.sdjk.model.bean.VideoBean
import com.prironor.sdjk.model.bean.VideoTreeBean
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.http.RequestBuilder
import http.send
import net.ResultListParser
import net.ResultParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The unchecked suppression covers casting awaited results to generic lists, and the opt-in is
 * needed for typeOf(...).javaType, which builds the full generic type for the parsers.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalStdlibApi::class)
open class VideoModel : BaseViewModel() {
    val videoTreeList: SingleLiveData<List<VideoTreeBean>> = SingleLiveData()

    val videoList: SingleLiveData<List<VideoBean>> = SingleLiveData()
    /** The category whose videos videoList last delivered. */
    var videoListTypeId = ""
    val videoMessage: SingleLiveData<String> = SingleLiveData()

    val shortVideoList: SingleLiveData<List<ShortVideoBean>> = SingleLiveData()

    val shortVideoMessage: SingleLiveData<String> = SingleLiveData()
    val pageLoading = BooleanObservableField()
    val detailLoading = BooleanObservableField()
    /** No video to show. */
    val firstFlag = BooleanObservableField()
    /** The load failed; offer to retry. */
    val secondFlag = BooleanObservableField()

    fun getShortVideo() {
        request({
            // Asks only for the first page of six short videos; no later page is ever requested
            // here.
            val call = RequestBuilder.factory.create(SpHelper.url("teachingDsp/dsp/list"))
                .addParam("pageNum", "1")
                .addParam("pageSize", "6")
                .setThirdDomain().send(ResultListParser<ShortVideoBean>(typeOf<List<ShortVideoBean>>().javaType))
            // Only the page's rows are published.
            val data = call.await().rows
            shortVideoList.value = data
        }, error = {
            shortVideoMessage.value = it.message
        })
    }

    fun getVideoDetailInfo(id: String) {
        request({
            val call = RequestBuilder.factory.create(SpHelper.url("teachingVideo/info/getTeachingVideoByTypeId"))
                .setThirdDomain()
                .addParam("pageNum", "1")
                .addParam("pageSize", "100")
                .addParam("videoTypeId", id)
                .send(ResultParser<List<VideoBean>>(typeOf<List<VideoBean>>().javaType))
            val data = call.await() as List<VideoBean>
            // Set only on success and before videoList is published, so it already names this id
            // when observers get the list; a failed call leaves the previous id in place.
            videoListTypeId = id
            videoList.value = data
        }, error = {
            videoMessage.value = it.message
        })
    }

    fun getVideoInfo() {
        request({
            val call = RequestBuilder.factory.create(SpHelper.url("teachingVideo/info/treeList"))
                .setThirdDomain()
                .send(ResultParser<List<VideoTreeBean>>(typeOf<List<VideoTreeBean>>().javaType))
            val data = call.await() as List<VideoTreeBean>
            videoTreeList.value = data
        }, error = {
            videoMessage.value = it.message
        })
    }
}
