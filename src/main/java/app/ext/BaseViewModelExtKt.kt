/*
 * Runs a blocking block on the IO dispatcher from a view model's scope, then hands its value or
 * thrown error back on that scope's dispatcher.
 */
@file:JvmName("BaseViewModelExtKt")

package app.ext

import androidx.lifecycle.viewModelScope
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T : Any> BaseViewModel.launchRequest(
    block: () -> T,
    success: (T) -> Unit,
    fail: (Throwable) -> Unit,
) {
    viewModelScope.launch {
        val runCatching = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }
        // Only one of these two fires, and fail sees only errors thrown by block.
        runCatching.onSuccess(success)
        runCatching.onFailure(fail)
    }
}
