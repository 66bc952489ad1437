/*
 * Extends ViewPagerModel with bindable text and flag fields for a practice screen and maps the
 * app-wide car type to a short code. It also loads a question list for a given model and subject
 * into questionList for observers.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.model.bean.SimuQuestionBean
import com.prironor.sdjk.ui.base.EventLiveData
import http.HttpCall
import app.http.RequestBuilder
import net.ResultListParser
import api.SpHelper
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 专项练习的ViewModel
 */
class TrainExerciseModel : ViewPagerModel() {

    /**
     * 标题
     */
    val title = StringObservableField()

    /**
     * 考试模式名字
     */
    val modelName = StringObservableField()

    /**
     * 考试科目名字
     */
    val subjectName = StringObservableField()

    /**
     * 考试题目个数：试题总数
     */
    val questionCount = StringObservableField()

    /**
     * 是否正在请求
     */
    val loading = BooleanObservableField()

    /**
     * 是否显示成绩
     */
    val showResult = BooleanObservableField()

    /**
     * 题目列表
     */
    val questionList = EventLiveData<List<SimuQuestionBean>>()

    /**
     * 获取车辆类型code
     */
    fun getCarTypeCode(): String {
        // Reads the car type from the app-wide view model: "2", "3" and "4" map to their own
        // codes, and any other value, null included, gives "xc".
        return when (SDApplication.appViewModelInstance.carType.value) {
            "2" -> "kc"
            "3" -> "hc"
            "4" -> "mtc"
            else -> "xc"
        }
    }

    /**
     * 获取模拟考试的试题
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getMnExamQuestion(model: String, subject: String) {
        request(
            {
                val url = SpHelper.questionApiUrl("selectTestK14QuestionInfoList")
                // model and subject go out as query parameters of the same names.
                RequestBuilder.get(url).setSecondaryDomain().addParam("model", model)
                    .addParam("subject", subject)
                    .let {
                        // The parsed rows replace the value of questionList as a whole, and the
                        // second block passed to request is empty.
                        HttpCall.toAwait(
                            it,
                            ResultListParser<SimuQuestionBean>(typeOf<List<SimuQuestionBean>>().javaType)
                        )
                            .await().let { data ->
                                questionList.value = data.rows
                            }
                    }
            }, {}
        )
    }

}
