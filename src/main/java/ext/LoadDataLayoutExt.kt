package ext

import com.prironor.sdjk.widget.LoadDataLayout

/** Runs reload when the error state is tapped; showLoading shows the loading state first. */
fun LoadDataLayout.onReload(showLoading: Boolean, reload: () -> Unit) {
    setOnReloadListener {
        if (showLoading) setStatus(LoadDataLayout.LOADING)
        reload()
    }
}
