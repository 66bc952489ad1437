/*
 * A StandardGSYVideoPlayer that only adds a public check of whether it is in fullscreen.
 */
package com.prironor.sdjk.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The app's video player view. */
class LandLayoutVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {
    /**
     * Reports the base player's isIfCurrentIsFullscreen flag.
     */
    fun isFullScreen(): Boolean = isIfCurrentIsFullscreen
}
