package app.handler

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread after a delay. */
interface DelayedPoster {
    fun postOnUi(block: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }
}
