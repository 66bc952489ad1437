/*
 * Shows short videos one full-screen page at a time, with draw-style video ads mixed in. Paging
 * data from the view model is collected into the adapter, and a load-state listener stops
 * pull-to-refresh and switches the load layout to an error state. When the layout manager settles
 * on a page, playVideoAt attaches a player to that page through the adapter's videoHelper. When
 * the adapter asks for an ad, the activity records the position, loads more ads, adds the received
 * ones to the adapter's list and redraws that item.
 */
package com.prironor.sdjk.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import cn.admobiletop.adsuyi.ad.ADSuyiDrawVodAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiDrawVodAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiDrawVodAdListener

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.MaterialHeader
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.ActivityShortVideoDetailLayoutBinding
import com.prironor.sdjk.ui.adapter.ShortVideoDisplayAdapter
import com.prironor.sdjk.ui.adapter.base.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.ShortVideoModel
import com.prironor.sdjk.video.LandLayoutVideo
import com.prironor.sdjk.widget.LoadDataLayout

import app.ext.setupRecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.coroutines.launch

import viewpager.OnViewPagerListener

/**
 * Implements the adapter's AdLoadListener so that the adapter can request ads through onNeedAd.
 */
class ShortVideoDetailActivity : BaseVmDbActivity<ShortVideoModel, ActivityShortVideoDetailLayoutBinding>(),
    ShortVideoDisplayAdapter.AdLoadListener {
    private val layoutManager by lazy {
        ViewPagerLayoutManager(this)
    }
    private lateinit var videoAdapter: ShortVideoDisplayAdapter
    private var drawVod: ADSuyiDrawVodAd? = null
    /**
     * Holds the adapter position still waiting for an ad. It stays at NO_POSITION (-1) until
     * onNeedAd sets it, and it is read only when adPending is true.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    private lateinit var landVideo: LandLayoutVideo
    /**
     * Set by onNeedAd and cleared by the next onAdReceive. The batch from initAd arrives with this
     * still false, so it only fills adInfos and triggers no item refresh.
     */
    private var adPending = false

    override fun getLayoutId(): Int = R.layout.activity_short_video_detail_layout
    
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarConfig(true) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .fitsSystemWindows(true).init()
        }
        landVideo = LandLayoutVideo(this)
        videoAdapter = ShortVideoDisplayAdapter(this, landVideo)
        videoAdapter.adLoadListener = this
        // Must run after videoAdapter is assigned, because onAdReceive writes into
        // videoAdapter.adInfos.
        initAd()
        mDatabind.recyclerView.setupRecyclerView(layoutManager, videoAdapter, false, false)
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            // Starts playback on page 0 once the layout manager reports that the first page is
            // ready.
            override fun onInitComplete() {
                playVideoAt(0)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                playVideoAt(position)
            }
        })
        (mDatabind.refreshLayout.refreshHeader as MaterialHeader).setShowBezierWave(false)
        // Reloads the paging data. The refresh spinner is stopped in observeLoadState when the
        // refresh state settles.
        mDatabind.refreshLayout.setOnRefreshListener {
            videoAdapter.refresh()
        }
        observeLoadState()
        mDatabind.dataLoadlayout.apply {
            onReload(false) {
                videoAdapter.refresh()
            }
        }
        loadShortVideoData()
    }

    /** 监听loading的状态*/
    private fun observeLoadState() {
        // Only the refresh state is handled. On Error, refresh finishes and the load layout shows
        // ERROR with a message. NotLoading just finishes refresh, and Loading does nothing.
        videoAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Error -> {
                    mDatabind.refreshLayout.finishRefresh()
                    mViewModel.dealException((loadState.refresh as LoadState.Error).error) {
                        mDatabind.dataLoadlayout.setStatus(LoadDataLayout.ERROR)
                        showMessage(it.message)
                    }
                }
                is LoadState.NotLoading -> mDatabind.refreshLayout.finishRefresh()
                else -> {
                }
            }
        }
    }

    /**
     * 加载短视频数据
     */
    private fun loadShortVideoData() {
        lifecycleScope.launch {
            // Each emitted PagingData sets the layout to SUCCESS before it is handed to the
            // adapter. The collection lasts as long as lifecycleScope.
            mViewModel.cachedPagingData.collect {
                mDatabind.dataLoadlayout.setStatus(LoadDataLayout.SUCCESS)
                videoAdapter.submitData(it)
            }
        }
    }

    private fun initAd() {
        drawVod = ADSuyiDrawVodAd(this)
        // The ad size is the full screen in pixels. For example, a 1080×2340 screen gives
        // ADSuyiAdSize(1080, 2340).
        val screenHeight = QMUIDisplayHelper.getScreenHeight(this)
        val screenWidth = QMUIDisplayHelper.getScreenWidth(this)
        val extraParams = ADSuyiExtraParams.Builder().adSize(ADSuyiAdSize(screenWidth, screenHeight)).build()
        drawVod!!.setLocalExtraParams(extraParams)
        drawVod!!.setListener(object : ADSuyiDrawVodAdListener {
            override fun onAdClick(adInfo: ADSuyiDrawVodAdInfo) {
                Log.e("jdoe", "onAdClick: ${adInfo.hashCode()}")
            }

            override fun onAdClose(adInfo: ADSuyiDrawVodAdInfo) {
                Log.e("jdoe", "onAdClose: ${adInfo.hashCode()}")

            }

            override fun onAdExpose(adInfo: ADSuyiDrawVodAdInfo) {
                Log.e("jdoe", "onAdExpose: ${adInfo.hashCode()}")
            }

            override fun onAdFailed(adError: ADSuyiError) {
                Log.e("jdoe", "onAdFailed : ${adError.toString()}")
            }

            override fun onAdReceive(adInfos: List<ADSuyiDrawVodAdInfo>) {
                Log.e("jdoe", "onAdReceive: ${adInfos.size}")
                // New ads are appended, so ads received earlier stay in the adapter's list.
                videoAdapter.adInfos.addAll(adInfos)
                // 广告加载完成后刷新
                if (adPending) {
                    adPending = false
                    // Rebinds only the item that asked for the ad, so it can pick up one of the
                    // newly added ads.
                    videoAdapter.notifyItemChanged(currentPosition)
                }
            }

            override fun onRenderFailed(adInfo: ADSuyiDrawVodAdInfo, error: ADSuyiError) {
                Log.e("jdoe", "onRenderFailed: $error")
            }
        })
        // This first request happens at setup, before any item has asked for an ad.
        drawVod!!.loadAd("YOUR_DRAW_VOD_AD_ID", 3)
    }

    private fun playVideoAt(position: Int) {
        try {
            // Any exception in this block is caught below. So a position past the snapshot, a null
            // item, or a page that is not laid out yet all end without starting playback.
            val item = videoAdapter.snapshot()[position]
            // Only items whose videoPosition is true get a player attached.
            if (item?.videoPosition!!) {
                val view = layoutManager.findViewByPosition(position)!!
                val flContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.surface_container)!!
                // The same tag is passed here and to addVideoPlayer, so the play position and the
                // added player refer to the same entry.
                videoAdapter.videoHelper.setPlayPositionAndTag(position, "VideoShortAdapter")
                videoAdapter.videoHelper.addVideoPlayer(position, null, "VideoShortAdapter", flContainer)
                videoAdapter.videoHelper.startPlay()
            }
        } catch (ignored: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's player is released first, then every player the manager holds, then the
        // ad loader.
        videoAdapter.videoHelper.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
        // Uses a safe call, so release happens only if the ad loader was created.
        drawVod?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current video while the activity is not in the foreground. onResume resumes
        // it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Records which item is waiting, marks the request as pending and loads another batch. Later
     * requests overwrite currentPosition.
     */
    override fun onNeedAd(position: Int) {
        currentPosition = position
        adPending = true
        drawVod!!.loadAd("YOUR_DRAW_VOD_AD_ID", 3)
    }
}
