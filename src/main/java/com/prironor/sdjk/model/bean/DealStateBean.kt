/*
 * Holds a result message paired with a type string, both non-null.
 */
package com.prironor.sdjk.model.bean

data class DealStateBean(
    val resultMsg: String,
    val type: String
)
