/*
 * Sends a user's collected and wrong questions for one subject to the server, fetches them back,
 * and clears them, publishing each outcome through EventLiveData fields for the UI to observe.
 * Every method wraps its call in the base class's request, passing a block, a loading flag and an
 * error handler, and assigns a result only after the awaited call returns. Backing up writes
 * combineResult, merging writes bakResult, fetching writes questionBeans and clearing writes
 * dealState, so observers tell the operation apart by which field fires. The collect and wrong
 * variants of each action share the same field.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.model.bean.DealStateBean
import com.prironor.sdjk.model.bean.QuestionData
import com.prironor.sdjk.model.bean.UploadQuestionBean
import com.prironor.sdjk.network.entity.PageListState
import com.prironor.sdjk.ui.base.EventLiveData
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.http.RequestBuilder
import api.SpHelper

class CollectOrErrorModel : BaseViewModel() {

    var questionPages = EventLiveData<PageListState<QuestionData>>()
    var dealResult = EventLiveData<DealStateBean>()
    /**
     * Carries type "5" after clearing collected questions and type "4" after clearing wrong
     * questions.
     */
    var dealState = EventLiveData<DealStateBean>() //清空收藏题和错题的结果
    var pageSize = 50
    var pageIndex = 1//当前页码
    var loading = BooleanObservableField()
    var message = StringObservableField()
    /**
     * Both fetch methods write here, so an observer knows which list arrived only from the call it
     * made last.
     */
    var questionBeans = EventLiveData<Array<UploadQuestionBean>>()//用户的收藏和错题
    var bakResult = EventLiveData<String>()//本地备份本地数据到服务器
    var errorMessage = EventLiveData<String>()//提示文字
    /**
     * Set by both backup methods; their error handlers are empty, so a failed backup fires neither
     * this field nor errorMessage.
     */
    var combineResult = EventLiveData<String>()//收藏题、错题暂存到服务器的结果

    /**
     * 收藏题暂存到服务器
     * @param km 科目
     */
    fun bakAppCollectByUser(km:String,json:Array<UploadQuestionBean>) {
        // km must be a decimal integer string, since toInt() throws otherwise; "1" is sent as 1.
        // The loading prompt is shown for this call.
        request( block = {
            val result = RequestBuilder.postJson(SpHelper.apiUrl("question/collection/bakCollections"))
                .addParam("km",km.toInt())//科目
                .addParam("cols",json)
                .await<String>()
            combineResult.value = result
        } ,promptOrLoadingState =true, error = {

        })
    }

    /**
     * 错题暂存到服务器
     * @param km 科目
     */
    fun bakAppWrongByUser(km:String,json:Array<UploadQuestionBean>) {
        // Same flow as the collection backup, but the list goes under "wrongs" to the
        // wrong-question endpoint.
        request( block = {
            val result = RequestBuilder.postJson(SpHelper.apiUrl("question/wrong/bakWrongs"))
                .addParam("km",km.toInt())//科目
                .addParam("wrongs",json)
                .await<String>()
            combineResult.value = result
        } ,promptOrLoadingState =true, error = {

        })
    }
    /**
     * 整合本地收藏和服务器的收藏题
     * @param km 科目
     */
    fun combineAllCollect(km:String,json:Array<UploadQuestionBean>) {
        // Runs without a loading prompt; the server's reply string goes to bakResult and a
        // failure's message goes to errorMessage.
        request( block = {
            val result = RequestBuilder.postJson(SpHelper.apiUrl("question/collection/collections"))
                .addParam("km",km.toInt())//科目
                .addParam("cols",json)
                .await<String>()

            bakResult.value =result
        } ,promptOrLoadingState = false, error = {
            errorMessage.value = it.message
        })
    }

    /**
     * 整合本地错题和服务器的错题
     * @param km 科目
     */
    fun combineAllWrong(km:String,json:Array<UploadQuestionBean>) {
        // Mirrors combineAllCollect for wrong questions, sending the list under "wrongs".
        request( block = {
            val result = RequestBuilder.postJson(SpHelper.apiUrl("question/wrong/wrongs"))
                .addParam("km",km.toInt())//科目
                .addParam("wrongs",json)
                .await<String>()
            bakResult.value = result
        } ,promptOrLoadingState = false, error = {
            errorMessage.value = it.message
        })
    }

    /**
     * 查询当前用户该科目当前所有收藏
     */
    fun getAppCollectByUser(km: String, loading: Boolean) {
        // The loading argument decides whether the prompt shows; the reply is parsed into an array
        // of UploadQuestionBean.
        request(block = {
            val beans = RequestBuilder.postForm(SpHelper.apiUrl("question/collection/collectionByUser"))
                .addParam("km",km.toInt())//科目
                .await<Array<UploadQuestionBean>>()
            questionBeans.value = beans
        },promptOrLoadingState = loading,error = {
            errorMessage.value = it.message
        })
    }

    /**
     * 查询当前用户该科目当前所有错题
     */
    fun getAppWrongByUser(km: String, loading: Boolean) {
        request(block = {
            val beans = RequestBuilder.postForm(SpHelper.apiUrl("question/wrong/wrongByUser"))
                .addParam("km",km.toInt())//科目
                .await<Array<UploadQuestionBean>>()
            questionBeans.value = beans
        },promptOrLoadingState = loading,error = {
            errorMessage.value = it.message
        })
    }

    /**
     * 清空所有收藏题
     */
    fun cleanCollectionQuestion() {
        // The subject comes from the application-wide view model rather than a parameter and is
        // sent without toInt(); the !! throws if it is unset. awaitData is used here instead of
        // await.
        request(block = {
            val subjectType = SDApplication.appViewModelInstance.subjectType.value!!
            val result = RequestBuilder.get(SpHelper.apiUrl("question/collection/cancelAll"))
                .addParam("km", subjectType)
                .awaitData<String>()
            dealState.value = DealStateBean(resultMsg = result,type = "5")
        }, error = {

        }, promptOrLoadingState = true, true, loadingMessage = "正在清空收藏题…")
    }

    /**
     * 清空所有错题
     */
    fun cleanErrorQuestion() {
        // Mirrors cleanCollectionQuestion but tags the result with type "4", so dealState
        // observers can tell the two clears apart.
        request(block = {
            val subjectType = SDApplication.appViewModelInstance.subjectType.value!!
            val result = RequestBuilder.get(SpHelper.apiUrl("question/wrong/cancelAll"))
                .addParam("km", subjectType)
                .awaitData<String>()
            dealState.value = DealStateBean(resultMsg = result,type = "4")
        }, error = {

        }, promptOrLoadingState = true, true, loadingMessage = "正在清空错题…")
    }

}
