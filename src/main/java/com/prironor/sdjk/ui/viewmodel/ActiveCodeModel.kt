/*
 * Sends an activation code or a payment-order request to the server and publishes each parsed
 * reply through its own observable field. Both calls run inside the inherited request wrapper,
 * which also receives a progress message text. The reply, which may be null, is written to its
 * field after execute returns.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.model.bean.OrderBean
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.http.RequestBuilder
import http.call
import network.AppDataHelper
import network.ResultType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 激活码ViewModel
 */
@OptIn(ExperimentalStdlibApi::class)
class ActiveCodeModel : BaseViewModel() {

    val activeCodeResult = SingleLiveData<String>()
    val payOrderResult = SingleLiveData<OrderBean>()

    fun toActiveCode(activeCode: String) {
        request({
            // Sends a GET with the code as the vipCode query parameter. The reply is parsed as a
            // plain string.
            val result: String? = RequestBuilder.get(AppDataHelper.getUrl("vip/code"))
                    .addParam("vipCode", activeCode)
                    .call(ResultType<String>(typeOf<String>().javaType)).execute()
            activeCodeResult.value = result
        }, {}, true, false, "正在激活…")
    }

    fun toPay(code: String) {
        request({
            // Sends a POST with dictCode and parses the reply as an OrderBean. Apart from the
            // endpoint, this call differs from toActiveCode only in the fourth flag passed to
            // request.
            val result: OrderBean? = RequestBuilder.post(AppDataHelper.getUrl("wx/prepareOrder"))
                    .addParam("dictCode", code)
                    .call(ResultType<OrderBean>(typeOf<OrderBean>().javaType)).execute()
            payOrderResult.value = result
        }, {}, true, true, "支付中…")
    }
}
