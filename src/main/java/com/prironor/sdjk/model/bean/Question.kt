package com.prironor.sdjk.model.bean

import java.io.Serializable

//Bean   题库总出题
data class Question(
    val id: String,
    val answer: String,
    val answerKeyword: String?,
    val explainGif: String?,
    val explain_jq: String,
    val explain_js: String,
    val explain_mp3: String?,
    val image: String?,
    val image_ydt: String?,
    val issue: String,
    val opts: String,
    val skillKeyword: String?,
    val titleKeyword: String,
    val issueMp3: String?,
    val answerMp3: String?,
    val explainJsMp3: String?,
    val subject: String,
    var question_type: String,
    var collect: String,
    var isDone: String,
    var isRight: String,
    var isMultiple: String,
    var isNew: String,
    var videoUrl: String,
    var videoPic: String,
    var idYdtId: String?,
    var diff: String?,
    var rate: String,
    var model: String,
    var columnAll: String,
) : Serializable
