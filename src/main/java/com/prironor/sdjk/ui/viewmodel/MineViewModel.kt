/*
 * Keeps account page state and sends the account deletion request; the parsed reply string goes
 * into resultMsg from BaseViewModel.
 */
package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import http.HttpCall
import app.http.RequestBuilder
import net.ResultParser
import api.SpHelper

class MineViewModel : BaseViewModel() {

    /**
     * 用户是否已经注销
     */
    val loggedIn = BooleanObservableField(false)

    /**
     * 注销当前用户
     */
    fun deleteUser() {
        // The form is posted with no parameters, and the second block passed to request is left
        // empty.
        request({
            val url = SpHelper.appApiUrl("app/deletion")
            val result =
                HttpCall.toAwait(RequestBuilder.postForm(url), ResultParser<String>(String::class.java)).await()
            resultMsg.value = result
        }, {
        })
    }

}
