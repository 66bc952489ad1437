/*
 * Holds the VIP check fields isVip, unionId and sign, all as strings.
 */
package com.prironor.sdjk.model.bean

data class VipVerifyBean(val isVip: String,val unionId: String,val sign: String)
