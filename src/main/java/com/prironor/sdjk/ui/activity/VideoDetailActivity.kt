/*
 * Plays a chosen group of videos, shows a feed ad before each one, and lets non-VIP users watch
 * only a short trial of each video. initView reads the group list and the starting group and video
 * indices from the intent. It then takes the group's videos from the app-wide cache or asks the
 * view model for them; the observer passes them to updateVideoList. That method, and selectVideo,
 * either load an ad whose countdown ends in playVideoBean, or play at once on TV. The progress
 * listener pauses playback at the trial limit and shows TryLookFragment, whose retry and open
 * callbacks lead back here.
 */
package com.prironor.sdjk.ui.activity

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import config.AdConfig
import app.core.AppSettings
import app.core.ClickUtils
import app.core.SignatureVerifier
import app.event.LoginEvent
import app.event.VipRefreshEvent
import app.event.VipStatusEvent
import app.ext.setupRecyclerView
import app.image.ImageLoader
import app.util.LoginPrefs
import app.util.startForResult
import com.danikula.videocache.HttpProxyCacheServer
import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeFeedAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil
import com.bumptech.glide.Glide
import com.drake.channel.sendEvent
import com.google.android.exoplayer2.SeekParameters
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.ActivityVideoDetailLayoutBinding
import com.prironor.sdjk.model.bean.VideoBean
import com.prironor.sdjk.model.bean.VideoTreeBean
import com.prironor.sdjk.ui.adapter.VideoDetailAdapter
import com.prironor.sdjk.ui.adapter.VideoDetailBannerTitleAdapter
import com.prironor.sdjk.ui.adapter.base.HorizontalItemSpaceDecoration
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.fragment.TryLookFragment
import com.prironor.sdjk.ui.viewmodel.VideoDetailModel
import com.prironor.sdjk.widget.CountdownView
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Also acts as the TryLookFragment listener, so the trial overlay can restart the video or open
 * the activation screen.
 */
class VideoDetailActivity : BaseVmDbActivity<VideoDetailModel, ActivityVideoDetailLayoutBinding>(),
    TryLookFragment.TryLookListener {

    /**
     * Both adapters are lazy, so they are created on first use in initView.
     */
    private val videoAdapter by lazy { VideoDetailAdapter() }
    private val titleAdapter by lazy { VideoDetailBannerTitleAdapter() }

    private var proxyCache: HttpProxyCacheServer? = null

    /**
     * Wraps preferences for the activity held in activityWR.
     */
    private val lockManager by lazy { LoginPrefs(activityWR.get()) }
    private val playerContainer get() = mDatabind.playerContainer
    private val landVideoPlayer get() = mDatabind.landVideoPlayer
    private val relativeLayout get() = mDatabind.relativeLayout
    private val videoTitleRv get() = mDatabind.videoTitleRv
    private val videoListRv get() = mDatabind.videoListRv
    private val durationText get() = mDatabind.durationText

    // The fullscreen player while in fullscreen, otherwise the inline one
    private val player: GSYVideoPlayer?
        get() = if (landVideoPlayer.fullWindowPlayer != null) landVideoPlayer.fullWindowPlayer else landVideoPlayer

    private val videoFragmentManager: FragmentManager by lazy { supportFragmentManager }
    private var tryLookFragment: TryLookFragment? = null

    private var nativeAd: ADSuyiNativeAd? = null
    private var nativeAdInfo: ADSuyiNativeAdInfo? = null
    private lateinit var mediaAdView: View
    private lateinit var noMediaAdView: View
    private lateinit var mediaContainer: FrameLayout
    private lateinit var imageContainer: ConstraintLayout
    private lateinit var adImageView: AppCompatImageView

    /**
     * Index of the selected group in videoTreeList and in the title tabs; it starts from the "pos"
     * intent extra.
     */
    private var groupPos = 0
    /**
     * Index of the playing video in videoList. It must stay a valid index there, because
     * updateVideoList and selectVideo index with it directly.
     */
    private var videoPos = 0
    /**
     * Trial length in seconds. It keeps its last value when a video has no permissions value, so
     * 15 holds only until a video sets it.
     */
    private var trialSeconds = 15
    /**
     * Set once the player has prepared a source; it gates release and orientation handling.
     */
    private var isVideoStarted = false
    private var isPaused = false
    /**
     * True while playback is held at the trial limit; onStartClick and onResume check it before
     * resuming.
     */
    private var isTrialLocked = false
    /**
     * Stops the trial toast and overlay from appearing more than once per video while the progress
     * listener keeps firing.
     */
    private var isTrialTipShown = false
    private var isVip = false
    private var userType = "0"

    /**
     * One builder is kept for the whole activity, so playVideoBean only swaps URL and title and
     * keeps the callbacks set in setupVideoPlayer.
     */
    private val videoOptionBuilder = GSYVideoOptionBuilder()
    private val videoList = mutableListOf<VideoBean>()

    private lateinit var coverImageView: ImageView
    private var currentBean: VideoBean? = null
    private var orientationUtils: OrientationUtils? = null
    private var videoTreeList = mutableListOf<VideoTreeBean>()
    private var currentTypeId: String = ""

    /**
     * These accessors are what the player callback in setupVideoPlayer uses to move to the next
     * video.
     */
    fun getVideoList(): MutableList<VideoBean> = videoList
    fun getVideoPos(): Int = videoPos
    fun setVideoPos(value: Int) {
        videoPos = value
    }

    private fun onAdRetryClick(v: View) {
        closeAdAndPlay()
    }

    /**
     * Removes the ad overlay and releases the ad, then plays the current video. Nothing plays when
     * currentBean is null, as after an empty list.
     */
    private fun closeAdAndPlay() {
        releaseAdContainer()
        currentBean?.let { playVideoBean(it) }
    }

    /**
     * Used after a trial retry or a verified VIP result. It drops the overlay, clears both trial
     * flags and restarts the source already built into the player from the beginning.
     */
    private fun resetVideo() {
        Log.e("jdoe", "resetVideo")
        removeTryLookFragment()
        isTrialLocked = false
        isTrialTipShown = false
        landVideoPlayer.onVideoReset()
        landVideoPlayer.startPlayLogic()
        lockManager.readInt(LoginPrefs.KEY_VIDEO_TIMES, 0)
    }

    /**
     * Hides the player's own title and keeps its back button visible; it runs each time the list
     * is refreshed.
     */
    private fun configureTitleBar() {
        landVideoPlayer.titleTextView.visibility = View.GONE
        landVideoPlayer.backButton.visibility = View.VISIBLE
    }

    /**
     * Every path ends either with an ad shown in relativeLayout or with the current video playing.
     * A released or missing ad info plays the video at once.
     */
    private fun showNativeAd() {
        if (ADSuyiAdUtil.adInfoIsRelease(nativeAdInfo)) {
            currentBean?.let { playVideoBean(it) }
            return
        }
        val adInfo = nativeAdInfo
        if (adInfo == null) {
            currentBean?.let { playVideoBean(it) }
            return
        }
        // A non-express ad is a feed ad. It uses the media layout when it carries a media view,
        // otherwise the image layout inflated in initView.
        if (!adInfo.isNativeExpress) {
            val feedAd = adInfo as ADSuyiNativeFeedAdInfo
            if (feedAd.hasMediaView()) {
                mediaContainer = mediaAdView.findViewById<FrameLayout>(R.id.flMediaContainer)!!
                val countdownView = mediaAdView.findViewById<CountdownView>(R.id.countdown_view)!!
                mediaAdView.findViewById<ImageView>(R.id.iv_ad_log)!!.setImageResource(feedAd.platformIcon)
                // The ad SDK supplies the media view sized for mediaContainer, which is then
                // registered so clicks on the container count as ad interaction.
                val mediaView = feedAd.getMediaView(mediaContainer)
                ADSuyiViewUtil.addAdViewToAdContainer(mediaContainer, mediaView)
                val container = mediaAdView as ViewGroup
                feedAd.registerViewForInteraction(container, mediaContainer)
                // When the countdown finishes, or the user taps it, the ad closes and the video
                // plays.
                countdownView.start()
                countdownView.setCountdownListener(
                    object : CountdownView.CountdownListener {
                        override fun onStart() {}
                        override fun onPause() {}
                        override fun onFinish() {
                            closeAdAndPlay()
                        }
                    },
                )
                countdownView.setOnClickListener { onAdRetryClick(it) }
                relativeLayout.addView(mediaAdView)
            } else {
                // Image-only feed ad: Glide loads the ad image and imageContainer is registered as
                // the click area.
                adImageView = noMediaAdView.findViewById<AppCompatImageView>(R.id.ivImage)!!
                val closeButton = noMediaAdView.findViewById<ImageView>(R.id.close_image)!!
                val countdownView = noMediaAdView.findViewById<CountdownView>(R.id.countdown_view)!!
                val iconCompat = noMediaAdView.findViewById<ImageView>(R.id.iv_ad_log)!!
                Glide.with(this).load(feedAd.imageUrl).into(adImageView)
                iconCompat.setImageResource(feedAd.platformIcon)
                countdownView.start()
                countdownView.setCountdownListener(
                    object : CountdownView.CountdownListener {
                        override fun onStart() {}
                        override fun onPause() {}
                        override fun onFinish() {
                            closeAdAndPlay()
                        }
                    },
                )
                countdownView.setOnClickListener { onAdRetryClickFallback(it) }
                feedAd.registerViewForInteraction(noMediaAdView as ViewGroup, imageContainer)
                relativeLayout.addView(noMediaAdView)
            }
        } else {
            // This page has no layout for an express ad: it is let go and the video plays.
            closeAdAndPlay()
        }
    }

    private fun onAdRetryClickFallback(view: View) {
        closeAdAndPlay()
    }

    /**
     * Called from TryLookFragment when the user chooses to watch the trial again.
     */
    override fun onRetry() {
        resetVideo()
    }

    /**
     * Opens the activation screen with type "1". A result echoing type "1" triggers a fresh VIP
     * check, which reaches the vipInfos observer below.
     */
    override fun onOpen() {
        startForResult<ActiveCodeActivity>("type" to "1") { result ->
            if (result != null && result.getStringExtra("type") == "1") {
                getVipStatusAfterActive()
            }
        }
    }

    private fun getVipStatusAfterActive() {
        mViewModel.checkIsVip()
    }

    /**
     * Two observers drive the page: one for the loaded video list and one for the VIP status
     * returned by checkIsVip.
     */
    override fun createObserver() {
        mViewModel.videoList.observe(this) { videos ->
            if (videos.isNotEmpty()) {
                updateVideoList(videos.toMutableList())
            } else {
                showMessage("该专题暂无视频")
                videoList.clear()
                if (SDApplication.appViewModelInstance.videoInfoMap.value == null) {
                    SDApplication.appViewModelInstance.videoInfoMap.value = mutableMapOf()
                }
                videoTitleRv.scrollToPosition(groupPos)
                videoListRv.scrollToPosition(videoPos)
                configureTitleBar()
                durationText.text = ""
                titleAdapter.setSelectedPosition(groupPos)
                videoAdapter.setNewInstance(videoList.toMutableList())
                videoAdapter.notifyDataSetChanged()
                releaseNativeAd()
                currentBean = null
                landVideoPlayer.onVideoReset()
            }
        }
        // VIP status counts only when union id, VIP flag and signature are all non-empty.
        // Otherwise the user is stored and published as non-VIP.
        mViewModel.vipInfos.observe(this) { userInfos ->
            if (!TextUtils.isEmpty(userInfos.unionId) && !TextUtils.isEmpty(userInfos.isVip) && !TextUtils.isEmpty(userInfos.sign)) {
                try {
                    // "0" is taken as non-VIP without checking the signature. Any other value must
                    // pass SignatureVerifier before it is trusted.
                    when (userInfos.isVip) {
                        "0" -> {
                            AppSettings.setVip("0")
                            SDApplication.appViewModelInstance.isVip.value = "0"
                            sendEvent(LoginEvent(false))
                            isVip = false
                        }
                        else -> {
                            if (!SignatureVerifier.verify(userInfos.unionId, userInfos.isVip, userInfos.sign)) {
                                AppSettings.setVip("0")
                                SDApplication.appViewModelInstance.isVip.value = "0"
                                isVip = false
                                sendEvent(LoginEvent(false))
                                return@observe
                            }
                            SDApplication.appViewModelInstance.isLoginIn.value = true
                            // Only "1" and "2" are written to settings and the app model. Any
                            // other verified value still sets isVip and unlocks the trial, but
                            // stores no level.
                            when (userInfos.isVip) {
                                "1" -> {
                                    AppSettings.setVip("1")
                                    SDApplication.appViewModelInstance.isVip.value = "1"
                                }
                                "2" -> {
                                    AppSettings.setVip("2")
                                    SDApplication.appViewModelInstance.isVip.value = "2"
                                }
                            }
                            sendEvent(LoginEvent(true))
                            isVip = true
                            isTrialLocked = false
                            // Once VIP is confirmed, the current video restarts from the start
                            // without the trial lock, and VipRefreshEvent is posted for other
                            // listeners.
                            resetVideo()
                            sendEvent(VipRefreshEvent())
                        }
                    }
                } catch (ex: Exception) {
                    AppSettings.setVip("0")
                    sendEvent(LoginEvent(false))
                }
            } else {
                AppSettings.setVip("0")
                SDApplication.appViewModelInstance.isVip.value = "0"
                sendEvent(LoginEvent(false))
            }
        }
    }

    /**
     * Rebuilds the shared builder onto the inline player with the new URL and title, then starts
     * it.
     */
    private fun playVideoBean(bean: VideoBean) {
        videoOptionBuilder.setUrl(bean.fileUrl).setVideoTitle(bean.title).build(landVideoPlayer)
        landVideoPlayer.startPlayLogic()
    }

    /**
     * Removing all children clears any ad view added by showNativeAd, so the next ad can add its
     * view again without a second parent.
     */
    private fun releaseAdContainer() {
        relativeLayout.removeAllViews()
        relativeLayout.visibility = View.GONE
        releaseNativeAd()
    }

    override fun close() {
        finish()
        overridePendingTransition(
            R.anim.slide_in_oppo_form_left,
            R.anim.slide_out_oppo_from_right,
        )
    }

    /**
     * Reads the intent extras "pos", "videoPos" and "data". The "data" extra must hold a list of
     * VideoTreeBean in which "pos" is a valid index, or the cast and the lookups below throw.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarConfig(true) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.color_B0000000).fitsSystemWindows(true).init()
        }
        // Both ad layouts are inflated once and reused for every ad; showNativeAd looks up their
        // children each time.
        mediaAdView = layoutInflater.inflate(R.layout.feed_media_ad_layout, null, false)
        noMediaAdView = layoutInflater.inflate(R.layout.feed_no_media_ad_layout, null, false)
        imageContainer = noMediaAdView.findViewById<ConstraintLayout>(R.id.flImageMediaContainer)!!
        val isTv = SDApplication.appViewModelInstance.isTv.value!!
        isVip = AppSettings.hasVip()
        userType = AppSettings.getVipStatus()
        mDatabind.setVideoDetailModel(mViewModel)
        videoTitleRv.setupRecyclerView(LinearLayoutManager(activityWR.get(), LinearLayoutManager.HORIZONTAL, false), titleAdapter, false)
        videoTitleRv.addItemDecoration(HorizontalItemSpaceDecoration(activityWR.get(), 10))
        videoListRv.setupRecyclerView(LinearLayoutManager(activityWR.get(), LinearLayoutManager.VERTICAL, false), videoAdapter, false)
        setupVideoPlayer()
        proxyCache = HttpProxyCacheServer.Builder(applicationContext).build()
        groupPos = intent.getIntExtra("pos", 0)
        videoPos = intent.getIntExtra("videoPos", 0)
        mViewModel.getFavorite().set(true)
        videoTitleRv.visibility = View.VISIBLE
        videoTreeList = intent.getSerializableExtra("data") as MutableList<VideoTreeBean>
        val names = arrayListOf<String>()
        for (bean in videoTreeList) {
            names.add(bean.typeName)
        }
        mViewModel.getVideoUrl().set(names[groupPos])
        titleAdapter.setNewInstance(names)
        currentTypeId = videoTreeList[groupPos].id
        // The app-wide videoInfoMap caches each group's videos by type id, so returning to a group
        // skips the network request.
        if (SDApplication.appViewModelInstance.videoInfoMap.value != null && SDApplication.appViewModelInstance.videoInfoMap.value!![currentTypeId]?.isNotEmpty() == true) {
            updateVideoList(SDApplication.appViewModelInstance.videoInfoMap.value!![currentTypeId]!!)
        } else {
            mViewModel.getVideoDetailInfo(currentTypeId)
        }
        // Taps within 500 ms of the last one are refused with a toast; otherwise the tapped index
        // becomes videoPos before selectVideo runs.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClickWithin(500)) {
                showMessage("点击太快了, 慢点来")
            } else {
                videoPos = position
                selectVideo(position)
            }
        }
        // Switching group resets videoPos to 0, so the first video of the new group is selected
        // and stays a valid index.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClickWithin(500)) {
                showMessage("点击太快了, 慢点来")
            } else {
                videoPos = 0
                groupPos = position
                titleAdapter.setSelectedPosition(position)
                mViewModel.getVideoUrl().set(videoTreeList[position].typeName)
                currentTypeId = videoTreeList[groupPos].id
                // Relies on the shared map already existing; updateVideoList and the empty-list
                // observer create it.
                val mapValue = SDApplication.appViewModelInstance.videoInfoMap.value!![currentTypeId]
                if (mapValue?.isNotEmpty() == true) {
                    videoList.clear()
                    videoList.addAll(mapValue)
                    updateVideoList(mapValue)
                } else {
                    mViewModel.getVideoDetailInfo(currentTypeId)
                }
            }
        }
    }

    /**
     * Sets up orientation handling, the cover image and the player callbacks once; later videos
     * reuse this configuration through the shared builder.
     */
    private fun setupVideoPlayer() {
        // Orientation following stays off until onPrepared turns it on according to the player's
        // rotate-with-system setting.
        orientationUtils = OrientationUtils(this, landVideoPlayer).apply {
            setEnable(false)
        }
        // The cover view is set as the player's thumbnail and filled with the video's cover in
        // updateVideoList.
        coverImageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
        videoOptionBuilder.setThumbImageView(coverImageView).setIsTouchWiget(true).setRotateViewAuto(false)
            .setLockLand(false).setAutoFullWithSize(false).setShowFullAnimation(false)
            .setNeedLockFull(true).setCacheWithPlay(true)
            .setVideoAllCallBack(
                object : GSYSampleCallBack() {
                    // On leaving fullscreen the layout returns to portrait and the dark-font bar
                    // with colored navigation is restored.
                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        orientationUtils?.backToProtVideo()
                        ImmersionBar.with(activityWR.get() as Activity).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.color_B0000000).fitsSystemWindows(true).init()
                    }

                    // Marks the video as started and, when the engine is the ExoPlayer manager,
                    // makes seeks jump to the nearest key frame. The safe cast leaves other
                    // engines alone.
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        orientationUtils!!.setEnable(landVideoPlayer.isRotateWithSystem())
                        isVideoStarted = true
                        val exoPlayerManager = run exoPlayerManager@{
                            val imp = landVideoPlayer.gsyVideoManager.player
                            return@exoPlayerManager imp
                        }.let {
                            it as? Exo2PlayerManager
                        }
                        exoPlayerManager?.setSeekParameter(SeekParameters.CLOSEST_SYNC)
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        super.onClickStartIcon(url, *objects)
                    }

                    // Inline playback moves to the next video if there is one. With 5 videos and
                    // videoPos 3 it plays index 4, and at index 4 it stops. In fullscreen it only
                    // leaves fullscreen.
                    override fun onAutoComplete(url: String, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        if (!landVideoPlayer.isFullScreen()) {
                            if (getVideoList().isNotEmpty() && getVideoPos() < getVideoList().size - 1) {
                                setVideoPos(getVideoPos() + 1)
                                selectVideo(getVideoPos())
                            }
                        } else {
                            landVideoPlayer.onBackFullscreen()
                        }
                    }

                    // Fullscreen uses a transparent navigation bar and no window fitting.
                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                        ImmersionBar.with(activityWR.get() as Activity).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.color_transparent).fitsSystemWindows(false).init()
                    }

                    override fun onClickResume(url: String, vararg objects: Any?) {
                        super.onClickResume(url, *objects)
                    }
                },
            )
            .setLockClickListener { view, lock ->
                onLockClick(view, lock)
            }
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                onProgressUpdate(progress, secProgress, currentPosition, duration)
            }
            .build(landVideoPlayer)
        // These listeners replace the player's default button handling with the activity's own
        // handlers.
        landVideoPlayer.fullscreenButton.setOnClickListener { view -> onFullscreenClick(view) }
        landVideoPlayer.startButton.setOnClickListener { view -> onStartClick(view) }
        landVideoPlayer.backButton.setOnClickListener { view -> onBackClick(view) }
    }

    /**
     * backFromWindowFull returns true when it closed a fullscreen window; the activity then stays
     * open.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Rotation is handed to the player only after a video has prepared and while the page is not
     * paused.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isVideoStarted && !isPaused) {
            landVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * The player is released only if a video was ever prepared. Listeners and the ad are released
     * in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isVideoStarted) {
            player!!.release()
        }
        orientationUtils?.releaseListener()
        releaseNativeAd()
    }

    /**
     * Whichever player is showing, fullscreen or inline, is paused, and the paused state is
     * recorded for onConfigurationChanged.
     */
    override fun onPause() {
        player!!.onVideoPause()
        super.onPause()
        isPaused = true
    }

    /**
     * VIP status is re-read because it may have changed on another screen. A video held at the
     * trial limit resumes only if the user is now VIP.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        isVip = AppSettings.hasVip()
        userType = AppSettings.getVipStatus()
        if (isVip && isTrialLocked) {
            player!!.onVideoResume(false)
            isPaused = false
        }
    }

    /**
     * Clears any earlier ad and shows the overlay before requesting a new one. A failed request,
     * or an empty result, plays the video instead.
     */
    private fun loadNativeAd(showAd: Boolean) {
        releaseAdContainer()
        relativeLayout.visibility = View.VISIBLE
        // The media view is the screen width less 24 dp. For example, 1080 px at density 3 gives
        // 1080 - 72 = 1008 px. Height 0 is passed for the ad size.
        val screenWidth = resources.displayMetrics.widthPixels
        nativeAd = ADSuyiNativeAd(this)
        val extraParams = ADSuyiExtraParams.Builder()
            .adSize(ADSuyiAdSize(screenWidth, 0))
            .nativeAdMediaViewSize(ADSuyiAdSize((screenWidth - 24 * resources.displayMetrics.density).toInt()))
            .nativeAdPlayWithMute(AdConfig.NATIVE_AD_PLAY_WITH_MUTE)
            .build()
        nativeAd?.setLocalExtraParams(extraParams)
        nativeAd?.setOnlySupportPlatform(AdConfig.ONLY_SUPPORT_PLATFORM)
        nativeAd?.setListener(
            object : ADSuyiNativeAdListener {
                override fun onAdFailed(error: ADSuyiError) {
                    currentBean?.let { playVideoBean(it) }
                }

                override fun onAdReceive(list: MutableList<out ADSuyiNativeAdInfo>) {
                    if (list.isNotEmpty()) {
                        nativeAdInfo = list[0]
                        // When showAd is false the ad info is only kept; every call in this class
                        // passes true.
                        if (showAd) {
                            showNativeAd()
                        }
                    } else {
                        currentBean?.let { playVideoBean(it) }
                    }
                }

                override fun onAdExpose(ad: ADSuyiNativeAdInfo) {}
                override fun onRenderFailed(p0: ADSuyiNativeAdInfo, p1: ADSuyiError) {}
                override fun onAdClick(ad: ADSuyiNativeAdInfo) {}
                override fun onAdClose(p0: ADSuyiNativeAdInfo) {}
            },
        )
        // Requests one ad for the given position id.
        nativeAd?.loadAd("YOUR_NATIVE_AD_POS_ID", 1)
    }

    /**
     * Hides the player while keeping its space and puts the trial overlay in the container. The
     * fragment is created once and later only shown again.
     */
    private fun showTryLookFragment() {
        playerContainer.visibility = View.VISIBLE
        landVideoPlayer.visibility = View.INVISIBLE
        val transaction = videoFragmentManager.beginTransaction()
        if (tryLookFragment == null) {
            tryLookFragment = TryLookFragment().apply {
                setListener(this@VideoDetailActivity)
                setType(SDApplication.appViewModelInstance.subjectType.value!!)
                transaction.add(R.id.container, this)
            }
        } else {
            transaction.show(tryLookFragment!!)
        }
        // commitAllowingStateLoss keeps the commit from throwing if it runs after the activity
        // state has been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Marks the entry at videoPos as selected, caches the list under currentTypeId, refreshes
     * tabs, list and cover, and then starts the ad-or-play flow.
     */
    private fun updateVideoList(videoBeanList: MutableList<VideoBean>) {
        videoBeanList.forEach { it.isSelected = false }
        videoBeanList[videoPos].isSelected = true
        videoList.clear()
        videoList.addAll(videoBeanList)
        if (SDApplication.appViewModelInstance.videoInfoMap.value == null) {
            SDApplication.appViewModelInstance.videoInfoMap.value = mutableMapOf()
        }
        currentBean = videoBeanList[videoPos]
        // The video's permissions value is the number of seconds a non-VIP user may watch
        if (!TextUtils.isEmpty(currentBean?.permissions)) {
            // A non-numeric permissions value throws here; it is not caught.
            trialSeconds = (currentBean?.permissions)!!.toInt()
        }
        SDApplication.appViewModelInstance.videoInfoMap.value!![currentTypeId] = videoBeanList
        videoTitleRv.scrollToPosition(groupPos)
        videoListRv.scrollToPosition(videoPos)
        configureTitleBar()
        durationText.text = videoList[videoPos].title
        titleAdapter.setSelectedPosition(groupPos)
        // The adapter gets a new list holding the same VideoBean objects, so later isSelected
        // changes show after notifyDataSetChanged.
        videoAdapter.setNewInstance(videoList.toMutableList())
        videoAdapter.notifyDataSetChanged()
        // A prepared earlier video is released before the ad or the new source starts.
        if (isVideoStarted) {
            player?.release()
        }
        currentBean = videoAdapter.data[videoPos] as VideoBean
        durationText.text = currentBean!!.title
        ImageLoader.load(this, videoList[videoPos].coverFileUrl, R.drawable.splash_bg, R.drawable.splash_bg, coverImageView)
        val isTv = SDApplication.appViewModelInstance.isTv.value!!
        if (!isTv) {
            loadNativeAd(true)
        } else {
            currentBean?.let { playVideoBean(it) }
        }
    }

    /**
     * Clears the trial state and overlay, moves the selection mark and releases the old playback
     * before the ad-or-play flow starts for the new video.
     */
    private fun selectVideo(position: Int) {
        isTrialLocked = false
        isTrialTipShown = false
        removeTryLookFragment()
        videoList.forEach { it.isSelected = false }
        videoList[position].isSelected = true
        if (isVideoStarted) {
            player!!.release()
        }
        videoAdapter.notifyDataSetChanged()
        currentBean = videoAdapter.data[position] as VideoBean
        durationText.text = currentBean!!.title
        val isTv = SDApplication.appViewModelInstance.isTv.value!!
        if (!isTv) {
            loadNativeAd(true)
        } else {
            currentBean?.let { playVideoBean(it) }
        }
    }

    private fun releaseNativeAd() {
        nativeAd?.release()
    }

    /**
     * Removes whatever fragment sits in the container and drops the reference, so the next trial
     * overlay is created fresh; the player becomes visible again.
     */
    private fun removeTryLookFragment() {
        val foundFragment = videoFragmentManager.findFragmentById(R.id.container)
        if (foundFragment != null) {
            videoFragmentManager.beginTransaction().remove(foundFragment).commitAllowingStateLoss()
        }
        tryLookFragment = null
        landVideoPlayer.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail_layout
    }

    /**
     * While the screen is locked, orientation changes are ignored.
     */
    private fun onLockClick(view: View, lock: Boolean) {
        orientationUtils?.setEnable(!lock)
    }

    // Non-VIP users may only watch the first trialSeconds of each video
    private fun onProgressUpdate(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        // VIP users are never limited.
        if (isVip) {
            return
        }
        // A trial length of zero or less locks playback on the first progress tick, without
        // showing the tip or the overlay.
        if (trialSeconds <= 0) {
            landVideoPlayer.onVideoPause()
            isPaused = true
            isTrialLocked = true
        } else {
            currentBean?.let { bean ->
                try {
                    // Compares the played fraction with the allowed fraction. With trialSeconds 15
                    // and videoDuration "300", the limit is 0.05, so in a 300000 ms video playback
                    // stops just past 15000 ms. A non-numeric duration throws and is logged below.
                    if (!isTrialLocked && !TextUtils.isEmpty(bean.videoDuration) && currentPosition.toDouble() / duration > trialSeconds / bean.videoDuration.toDouble()) {
                        landVideoPlayer.onVideoPause()
                        isPaused = true
                        isTrialLocked = true
                        if (!isTrialTipShown) {
                            isTrialTipShown = true
                            showMessage("非VIP会员只能浏览${trialSeconds}秒, 剩下内容还请开通VIP后继续学习哦")
                            showTryLookFragment()
                        }
                    }
                } catch (ex: Exception) {
                    Log.e("jdoe", ex.message.toString())
                }
            }
        }
    }

    /**
     * Lets OrientationUtils handle the click-driven rotation, then opens the player in a
     * fullscreen window with action bar and status bar hidden.
     */
    private fun onFullscreenClick(view: View) {
        orientationUtils?.resolveByClick()
        landVideoPlayer.startWindowFullscreen(this, true, true)
    }

    /**
     * A non-VIP user held at the trial limit is sent to activation instead of resuming. A result
     * with type "1" and a code other than "-1" clears the trial flags and posts VipStatusEvent.
     */
    private fun onStartClick(view: View) {
        isVip = AppSettings.hasVip()
        userType = AppSettings.getVipStatus()
        if (!isVip && isTrialLocked) {
            startForResult<ActiveCodeActivity>("type" to "1") { result ->
                if (result != null && result.getStringExtra("type") == "1" && result.getStringExtra("code") != "-1") {
                    isTrialLocked = false
                    isTrialTipShown = false
                    sendEvent(VipStatusEvent())
                }
            }
        } else {
            player?.onVideoResume()
        }
    }

    /**
     * The player's back button closes the page directly, skipping the fullscreen check in
     * onBackPressed.
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
