/*
 * Carries one question record as strings; nullable fields allow values that may be absent.
 */
package com.prironor.sdjk.model.bean

/**
 * The fields from questionType on are var, and a data class's equals and hashCode use every field,
 * so changing one changes equality and hash, which matters if the object sits in a set or map.
 */
data class SimuQuestionBean(
    val id: String,
    val answer: String,
    val answerKeyword: String?,
    val explainGif: String?,
    val explainJq: String,
    val explainJs: String,
    val explainMp3: String?,
    val image: String?,
    val imageYdt: String?,
    val issue: String,
    val opts: String,
    val skillkeyword: String?,
    val titlekeyword: String,
    val issuemp3: String?,
    val answermp3: String?,
    val explainjsmp3: String?,
    val subject: String,
    var questionType: String,
    var collect: String,
    var isDone: String,
    var isRight: String,
    var isMultiple: String,
    var isNew: String,
    var videoUrl: String,
    var videoPic: String,
    var idYdt: String?,
    var diffDegree: String?,
    var errorRate: String,
    var model: String,
    var columnAll: String
)
