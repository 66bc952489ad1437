/*
 * Base ViewModel for screens: it holds binding state and event streams, and offers ready-made
 * server calls whose results land in its LiveData fields. Each call goes through request or
 * requestWithNoMsg. These launch in viewModelScope, may post a loading prompt through
 * loadingChange, await RequestExecutor, and always post dismissDialog at the end. In request,
 * failures are routed by dealRequestException to tokenDeadlineExceptionMsg, to errorMsg or to the
 * caller's callback. A screen therefore needs only those shared observers to see the errors routed
 * to them from any request-based call.
 */
package com.prironor.sdjk.ui.base.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ApiError
import api.ResponseCallback
import api.SpHelper
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.model.bean.OrderBean
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.model.bean.VipVerifyBean
import com.prironor.sdjk.ui.base.EventLiveData
import exception.HttpException
import app.ext.toApiError
import app.http.RequestBuilder
import http.RequestExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers the typeOf(...).javaType calls, which pass the full Kotlin type, generic
 * arguments included, to ResponseCallback for parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
open class BaseViewModel : ViewModel()  {

    /**
     * 默认占位图
     */
    val placeHolder = ObservableField(ResourcesCompat.getDrawable(SDApplication.application.resources, R.mipmap.heard_ic_image_loading, null))
    /**
     * 用户默认图标
     */
    val headImgHolder = ObservableField(ResourcesCompat.getDrawable(SDApplication.application.resources, R.mipmap.avatar_defaulthead, null))

    /**
     * 默认图标
     */
    val fileIconHolder = ObservableField(ResourcesCompat.getDrawable(SDApplication.application.resources, R.mipmap.docsdk_default_file_white, null))


    /**结果消息 */
    var resultMsg: EventLiveData<String> = EventLiveData()

    /**用户头像 */
    var userAva: MutableLiveData<String> = SingleLiveData<String>()
    /**用户昵称 */
    var userName = StringObservableField()
    /**系统配置 */
    var configValue = SingleLiveData<String>()
    /**系统配置权限*/
    var configValuePermission = SingleLiveData<String>()

    /**token过期*/
    var tokenDeadlineExceptionMsg = EventLiveData<ApiError>()
    /**
     * Returns the same object as tokenDeadlineExceptionMsg, typed as ProtectedUnPeekLiveData so
     * observers get the narrower type.
     */
    fun getTokenDeadlineExceptionMsgProtected(): ProtectedUnPeekLiveData<ApiError> = tokenDeadlineExceptionMsg


    /**错误消息 */
    var errorMsg = EventLiveData<ApiError>()
    fun getErrorMsgProtected(): ProtectedUnPeekLiveData<ApiError> = errorMsg

    /**
     * 状态
     */
    val loadingChange: LoadingChange by lazy { LoadingChange() }
    //删除结果
    var deleteErrorResult=EventLiveData<String>()
    //删除收藏结果
    var deleteCollectResult=EventLiveData<String>()
    //测试数据刷新
    var mRefreshUI=BooleanObservableField()

    //vip专区弹窗
    var vipInfos = SingleLiveData<VipVerifyBean>()
    /**
     * Filled only by checkIsVip's error callback.
     */
    var errorVipMsg = EventLiveData<ApiError>()



    /**
     * Plain MutableLiveData keeps its last value, so a new observer gets the last bind result
     * again.
     */
    var activeYaoqingMsg = MutableLiveData<String>()
    /**
     * Set by toActiveYaoqingCode's error callback; dealRequestException may also post the same
     * failure to errorMsg.
     */
    var activeYaoqingMsgException = MutableLiveData<ApiError>()


    /**
     * Set only when toReferralPay succeeds.
     */
    var referOrderData=     EventLiveData<OrderBean>()
    /**
     * Set only when tcPackage succeeds.
     */
    var tcPackageModel= EventLiveData<List<VersionBean>>()




     /**
      * The third argument shows the loading prompt. Any failure goes to errorVipMsg, and for
      * 401/403 it also goes to tokenDeadlineExceptionMsg.
      */
     fun checkIsVip() {
        request({
            val vipInfo = RequestExecutor.execute(RequestBuilder.get(SpHelper.userUrl("info/vipInfo")),
                ResponseCallback<VipVerifyBean>(typeOf<VipVerifyBean>().javaType)).await()
            // Assigned with value on the main thread inside viewModelScope.
            vipInfos.value= vipInfo
        }, {
            errorVipMsg.value = it
        },true)
    }





    // 添加本人常错书签
    fun addErrorQuestion(
        questionId: Long,
        carType: String,
        subject: String
    ) {
        // requestWithNoMsg never calls dealRequestException, so a failure here, including 401/403,
        // reaches no error or token event.
        requestWithNoMsg ( {
           val url = "question/wrong"
            RequestExecutor.execute(RequestBuilder.postJson(SpHelper.apiUrl(url))
                .addParam("questionId", questionId)
                .addParam( "km", subject),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

        })
    }

    fun cancelErrorQuestion(
        questionId: Long,
        showProgress:Boolean
    ) {
        request ({
            val url = "question/wrong/cancel/${questionId}"
            // The id goes both into the path and as the "ids" parameter of the JSON body.
            val data = RequestExecutor.execute(RequestBuilder.deleteJson(SpHelper.apiUrl(url)).addParam("ids", questionId),
                ResponseCallback<String>(typeOf<String>().javaType)).await()
            // Posted only on success; with showProgress false, a non-HTTP failure also skips
            // errorMsg, because showProgress is passed as promptOrErrorState.
            deleteErrorResult.value= data

        },{},showProgress,showProgress,"请稍后…")
    }

    fun cancelMultipleErrorQuestion(
        questionId: Long
    ) {
        // Default flags: no loading prompt, and non-HTTP failures still go to errorMsg. No success
        // event is posted.
        request ({
            val url = "question/wrong/${questionId}"
            RequestExecutor.execute(RequestBuilder.deleteJson(SpHelper.apiUrl(url)).addParam("ids", questionId),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

        })
    }



    // 收藏题目
    fun collectQuestion(
        questionId: Long,
        carType: String,
        km: Int
    ) {
        request ( {
            val url = "question/collection"
            RequestExecutor.execute(RequestBuilder.postJson(SpHelper.apiUrl(url))
                .addParam("questionId", questionId)
                .addParam("km", km),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

        })
    }

    fun cancelCollectQuestion(
        questionId: Long,
        showProgress:Boolean
    ) {
        request ({
            val url = "question/collection/cancel/${questionId}"
            // Unlike cancelErrorQuestion, this sends a plain delete with no body parameter; the id
            // is only in the path.
            val data = RequestExecutor.execute(RequestBuilder.delete(SpHelper.apiUrl(url)),
                ResponseCallback<String>(typeOf<String>().javaType)).await()
            deleteCollectResult.value= data

        },{},showProgress,showProgress,"请稍后…")
    }

    fun cancelMultipleCollectQuestion(
        questionId: Long
    ) {
        // Same defaults as cancelMultipleErrorQuestion: no prompt, no success event, and failures
        // only reach the shared error channels.
        request ({
            val url = "question/collection/${questionId}"
            RequestExecutor.execute(RequestBuilder.delete(SpHelper.apiUrl(url)),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

        })
    }

    //普通错误
    fun dealException(
        it: Throwable,
        errorException: (ApiError) -> Unit = {},
    ) {

        // Same routing as dealRequestException, except that a non-HTTP failure never reaches
        // errorMsg and only goes to errorException.
        if (it is HttpException) {
            if (it.code == "401" || it.code == "403") {
                tokenDeadlineExceptionMsg.value = it.toApiError()
            } else if (it.code == "500" || it.code == "502") {
                errorMsg.value = it.toApiError()
            }
            errorException(it.toApiError())
        } else {
            errorException(it.toApiError())
        }

    }

    /**
     * Every failure calls errorException exactly once. isShowErrorMsg matters only for non-HTTP
     * throwables, for example a parse error with isShowErrorMsg true goes to errorMsg, then to the
     * callback.
     */
    fun dealRequestException(
        it: Throwable,
        errorException: (ApiError) -> Unit = {},
        isShowErrorMsg:Boolean
    ) {

        if (it is HttpException) {
            // Codes are compared as strings. For example, HttpException code "404" posts to
            // neither shared channel and only reaches errorException.
            if (it.code == "401" || it.code == "403") {
                tokenDeadlineExceptionMsg.value = it.toApiError()
            } else if (it.code == "500" || it.code == "502") {
                errorMsg.value = it.toApiError()
            }
            errorException(it.toApiError())
        } else {
            if(isShowErrorMsg){
                errorMsg.value = it.toApiError()
            }
            errorException(it.toApiError())
        }

    }

    // 获取系统配置简
    fun getSystemConfiguration(
        configId: String,
    ) {
        // Same endpoint as getPermissionOpenConfiguration; the two differ only in which LiveData
        // receives the result.
        request ( {
            val url = "config/configKey/${configId}"
            val value = RequestExecutor.execute(RequestBuilder.get(SpHelper.systemUrl(url)),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

            configValue.value = value
        }, {
                // On any failure observers receive "-1" instead of a server value, so that string
                // is the only failure signal on this stream.
                configValue.value = "-1"
            })
    }

    // 获取权限
    fun getPermissionOpenConfiguration(
        configId: String,
    ) {
        request ( {
            val url = "config/configKey/${configId}"
            val value = RequestExecutor.execute(RequestBuilder.get(SpHelper.systemUrl(url)),
                ResponseCallback<String>(typeOf<String>().javaType)).await()

            configValuePermission.value = value
        }, {
            // Same "-1" failure value as getSystemConfiguration, on the permission stream.
            configValuePermission.value = "-1"
        })
    }


    //绑定邀请码
    fun toActiveYaoqingCode(  activeCode: String) {
        request ( {
            val url = "recommend/code"
            val value = RequestExecutor.execute(RequestBuilder.get(SpHelper.apiUrl(url))
                .addParam("recommendCode", activeCode),
                ResponseCallback<String>(typeOf<String>().javaType)).await()
            activeYaoqingMsg.value = value
        },{
            // Runs after the token and errorMsg routing in dealRequestException has already
            // happened.
            activeYaoqingMsgException.value=it
        },true,true,"正在绑定…")
    }



    //订单支付
     fun toReferralPay(code: String) {
       request({
            val url =   "wx/prepareOrder"
            // Sent as a form post with dictCode; the parsed OrderBean is posted only on success.
            val data = RequestExecutor.execute(RequestBuilder.post(SpHelper.apiUrl(url)).addParam("dictCode", code),
                ResponseCallback<OrderBean>(typeOf<OrderBean>().javaType)).await()
            referOrderData.value=data
        }, {},true,true,"支付中…")

    }
    //套餐列表
    fun tcPackage() {
        request ( {
            val url = "dict/data/type/sd_package"
            // typeOf keeps the List element type, so ResponseCallback receives List<VersionBean>
            // and not a raw List.
            val value = RequestExecutor.execute(RequestBuilder.get(SpHelper.systemUrl(url)),
                ResponseCallback<List<VersionBean>>(typeOf<List<VersionBean>>().javaType)
            ).await()

            tcPackageModel.value = value
        }, {  },true,true,"请稍后…")
    }








    /**
     * Only the loading state is managed here. Success and failure both post false to dismissDialog,
     * and this also happens when no prompt was shown.
     */
    fun <T> requestWithNoMsg(
        block: suspend () -> T,
        promptOrLoadingState: Boolean = false,
        loadingMessage: String = "请稍后"
    ): Job {
        // The returned Job lets a caller cancel the call; the scope also cancels it when the
        // ViewModel is cleared.
        return viewModelScope.launch {
            runCatching {
                if (promptOrLoadingState) {
                    loadingChange.showDialog.postValue(loadingMessage)
                }
                // The block's result is discarded; callers write their own LiveData inside block.
                block()
            }
                .onSuccess {
                    loadingChange.dismissDialog.postValue(false)
                }
                .onFailure {
                    loadingChange.dismissDialog.postValue(false)
                }
        }
    }


    /**
     * Flags: promptOrLoadingState shows loadingMessage before block, and promptOrErrorState lets
     * non-HTTP failures reach errorMsg. error receives every failure after the shared routing. For
     * example, request(block, cb, true, false) shows the prompt, and on an IOException posts
     * dismissDialog and then calls only cb.
     */
    fun <T> request(
        block: suspend () -> T,
        error: (ApiError) -> Unit ={},
        promptOrLoadingState: Boolean = false,
        promptOrErrorState: Boolean = true,
        loadingMessage: String = "请稍后",

    ): Job {
        return viewModelScope.launch {
            runCatching {
                if (promptOrLoadingState) {
                    // postValue is used so the event can be posted from any thread; the prompt is
                    // posted before block starts.
                    loadingChange.showDialog.postValue(loadingMessage)
                }
                block()
            }
                .onSuccess {
                    // dismissDialog is posted even when no prompt was shown, so the UI's dismiss
                    // handler must tolerate that.
                    loadingChange.dismissDialog.postValue(false)
                }

                .onFailure {
                    // The dismiss is posted before the error is routed, so the prompt is closed no
                    // matter which channel handles the failure.
                    loadingChange.dismissDialog.postValue(false)
                    dealRequestException(it, error,promptOrErrorState)
                }
        }
    }



    /**
     * Inner class so one instance belongs to one ViewModel. Both streams are created lazily on
     * first access, from request or from an observer.
     */
    inner class LoadingChange {
        val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }
        /**
         * The Boolean carries no data: every poster in this class sends false.
         */
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }

        fun getDismissDialogProtected(): ProtectedUnPeekLiveData<Boolean> = dismissDialog

        fun getShowDialogProtected(): ProtectedUnPeekLiveData<String> = showDialog
    }

}
