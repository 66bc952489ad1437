/*
 * Maps network and parsing exceptions to an ApiError holding a code and a user-facing message, and
 * checks whether the device has an available network. Every case except ResponseParseException
 * uses code -1, and the exception's message is logged first whatever its type.
 */
package app.ext

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.prironor.sdjk.application.SDApplication
import common.ApiError
import exceptions.HttpStatusException
import exceptions.ResponseParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun Throwable.toApiError(): ApiError {
    Log.e("NetError", message.toString())
    when (this) {
        is UnknownHostException -> {
            // An unknown host gets the no-network message only when the connectivity check fails,
            // and a retry message otherwise.
            if (!isNetworkAvailable(SDApplication.Companion.application)) {
                return ApiError(-1, "当前无网络，请检查你的网络设置")
            } else {
                return ApiError(-1, "网络连接不可用，请稍后重试！")
            }
        }
        is SocketTimeoutException, is TimeoutException -> {
            return ApiError(-1, "连接超时,请稍后再试")
        }
        is ConnectException -> {
            return ApiError(-1, "网络不给力，请稍候重试！")
        }
        is HttpStatusException -> {
            return ApiError(-1, "Http状态码异常")
        }
        is JsonSyntaxException -> {
            return ApiError(-1, "数据解析失败,请检查数据是否正确")
        }
        is ResponseParseException -> {
            // Keeps the exception's own errorCode, converted to Int, and keeps its message unless
            // that is null or empty.
            if (TextUtils.isEmpty(message)) {
                return ApiError(errorCode.toInt(), "数据错误")
            } else {
                return ApiError(errorCode.toInt(), message)
            }
        }
        else -> {
            return ApiError(-1, "未知错误")
        }
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = systemService.activeNetworkInfo
    // With no active network the info is null, which counts as unavailable.
    return networkInfo?.isAvailable ?: false
}
