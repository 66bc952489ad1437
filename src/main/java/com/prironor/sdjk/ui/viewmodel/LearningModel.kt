/*
 * Loads a list of learning materials, downloads a chosen file, and asks the server to email
 * materials to an address. The list fetch and the email request go through the inherited request
 * wrapper. The download instead drives the inherited loadingChange dialog itself: it shows the
 * dialog before subscribing and dismisses it on either outcome. Download outcomes are published on
 * resultMsgLiveData, which observers read as downloadResult.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.ui.base.EventLiveData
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
 * 点击获取学习资料并发送
 */
@OptIn(ExperimentalStdlibApi::class)
class LearningModel : BaseViewModel() {

    val name = StringObservableField()
    val materialsLiveData = EventLiveData<List<VersionBean>>()
    private val resultMsgLiveData = EventLiveData<String>()
    /**
     * Observers read "1" here on success and the error message on failure.
     */
    val downloadResult: EventLiveData<String> get() = resultMsgLiveData

    private var downloadDisposable: Disposable? = null

    //获取学习资料
    fun getLearningMaterials() {
        request({
            val result: List<VersionBean>? = RequestBuilder.download(AppDataHelper.getDownLoadUrl("dict/data/type/learning_materials"))
                    .call(ResultType<List<VersionBean>>(typeOf<List<VersionBean>>().javaType)).execute()
            materialsLiveData.value = result
        }, {}, true, true, "正在获取资料…")
    }

    fun downloadMaterial(url: String, downloadFilePath: String) {
        // The dialog is requested before the download subscription starts, so it is already
        // showing while the file streams.
        loadingChange.showDialog.postValue("正在下载")
        downloadDisposable = RequestBuilder.download(url).
                asDownload(downloadFilePath, AndroidSchedulers.mainThread()) {
                    //不显示下载进度
                }
                .subscribe({
                    // Both callbacks dismiss the dialog, publish a result and then call
                    // cancelDownload. As a result, downloadDisposable is null after every finished
                    // download.
                    loadingChange.dismissDialog.postValue(false)
                    resultMsgLiveData.value = "1"
                    cancelDownload()
                }, {
                    loadingChange.dismissDialog.postValue(false)
                    // A throwable's message can be null, so observers may receive null on failure.
                    resultMsgLiveData.value = it.message
                    cancelDownload()
                })

    }

    //发送学习资料
    fun sendMail(address: String, dictCode: String) {
        request({
            // Sends a PUT with address and dictCode as JSON body fields.
            val result: String? = RequestBuilder.put(AppDataHelper.getUrl("email/info"))
                    .addJsonParam("address", address)
                    .addJsonParam("dictCode", dictCode)
                    .call(ResultType<String>(typeOf<String>().javaType)).execute()

            // The reply goes to the inherited resultMsg field, not to downloadResult.
            resultMsg.value = result
        }, {}, true, true, "发送资料到指定邮件中…")
    }

    fun cancelDownload() {
        if (downloadDisposable != null) {
            if (!downloadDisposable!!.isDisposed) {
                downloadDisposable!!.dispose()
            }
        }
        // Nulling the reference after disposal means a second call, such as one from a completion
        // callback, has no effect.
        downloadDisposable = null
    }
}
