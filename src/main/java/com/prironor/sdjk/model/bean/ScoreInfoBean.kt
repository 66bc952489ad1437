/*
 * Groups three score values, each held as a String rather than a number.
 */
package com.prironor.sdjk.model.bean

data class ScoreInfoBean(
    val avgScore: String,
    val forecastScore: String,
    val maxScore: String
)
