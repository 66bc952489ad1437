package com.prironor.sdjk.model.bean

/**
 * A prepared payment order, handed as JSON to the payment client.
 */
data class OrderBean(val orderNo: String, val dictCode: String, val amount: String)
