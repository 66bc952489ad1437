package player

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** Pauses, resumes and releases the video that is playing. */
object VideoPlayerManager {
    @JvmStatic fun releaseAll() = GSYVideoManager.releaseAllVideos()
    @JvmStatic fun pauseAll() = GSYVideoManager.onPause()
    @JvmStatic fun resumeAll() = GSYVideoManager.onResume()
}
