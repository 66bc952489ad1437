/*
 * Pairs a token string with two WechatBean results, thirdResult and wxResult.
 */
package com.prironor.sdjk.model.bean

data class  TokenBean(
    val token: String,
    val thirdResult: WechatBean,
    val wxResult: WechatBean

)
