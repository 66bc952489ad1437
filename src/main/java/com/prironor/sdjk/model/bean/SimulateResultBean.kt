/*
 * Carries one score record: the kskm value, score, type, user id and an optional creation time
 * that defaults to empty.
 */
package com.prironor.sdjk.model.bean

data class SimulateResultBean(
    val kskm: String,
    val score: Int,
    val type: String,
    val userId: Int,
    val createTime: String = "",
)
