/*
 * Holds the bindable progress, score and subject name for a practice exam screen. It also uploads
 * a finished score to the score API as a posted form.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.databinding.IntObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import http.HttpCall
import app.http.RequestBuilder
import net.ResultParser
import api.SpHelper

/**
 * 模拟练习的ViewModel
 */
class SimulateExerciseModel : BaseViewModel() {

    /**
     * 进度
     */
    val progress = IntObservableField()

    /**
     * 分数
     */
    val score = StringObservableField()

    /**
     * 考试科目名字
     */
    val subjectName = StringObservableField()

    /***
     * 上传考试成绩
     */
    fun uploadResults(score: String, carType: String, subject: String) {
        request(
            {
                val url = SpHelper.scoreApiUrl("score/info")
                // The subject is sent under the key kskm, the score as score and the car type as
                // type.
                RequestBuilder.postForm(url).addParam("kskm", subject).addParam("score", score)
                    .addParam("type", carType).let {
                        // The parsed reply string is returned from the block and is not stored in
                        // any field here.
                        HttpCall.toAwait(it, ResultParser<String>(String::class.java)).await()
                    }
            }, {}, promptOrLoadingState = true, promptOrErrorState = true, loadingMessage = "正在上传成绩"
        )
    }
}
