/*
 * Holds one record as seven strings; only type can change after construction.
 */
package com.prironor.sdjk.model.bean

data class QuestionData(val questionId: String, val userId: String,
val id: String, val createTime: String,
val km: String, val carType: String,
 var type: String )
