/*
 * Checks for app versions and downloads an update file, reporting results through three observable
 * fields. checkAppVersion fetches a version list through the inherited request wrapper.
 * downloadApp streams a file to the given path, pushing progress values and then a final status
 * string. It keeps the subscription so that cancelDownload can dispose it.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.http.RequestBuilder
import http.call
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import network.AppDataHelper
import network.ResultType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 更新下载
 */
@OptIn(ExperimentalStdlibApi::class)
class AppUpdateViewModel : BaseViewModel() {

    val versionListLiveData = SingleLiveData<List<VersionBean>>()
    val downloadProgressLiveData = SingleLiveData<Int>()
    /**
     * Holds "1" after a finished download and "2" after a failed one.
     */
    val downloadStatusLiveData = SingleLiveData<String>()

    private var downloadDisposable: Disposable? = null

    //检测更新
    fun checkAppVersion() {
        request({
            // typeOf builds the full generic type List<VersionBean>, so the element type reaches
            // ResultType along with the list type.
            val result: List<VersionBean>? = RequestBuilder.download(AppDataHelper.getDownLoadUrl("dict/data/type/android_update"))
                    .call(ResultType<List<VersionBean>>(typeOf<List<VersionBean>>().javaType)).execute()
            versionListLiveData.value = result
        }, {}, true, true, "正在检测更新…")
    }

    fun downloadApp(url: String, downloadFilePath: String) {
        downloadDisposable = RequestBuilder.download(url).
                asDownload(downloadFilePath, AndroidSchedulers.mainThread()) { progressInfo ->
                    downloadProgressLiveData.setValue(progressInfo.progress)
                }
                .subscribe({
                    downloadStatusLiveData.setValue("1")
                }, {
                    downloadStatusLiveData.setValue("2")
                })
    }

    fun cancelDownload() {
        if (downloadDisposable != null) {
            if (!downloadDisposable!!.isDisposed) {
                downloadDisposable!!.dispose()
            }
        }
        // Clearing the reference makes later calls do nothing, including after the download has
        // already ended.
        downloadDisposable = null
    }


}
