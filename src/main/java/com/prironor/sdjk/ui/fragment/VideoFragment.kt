/*
 * Loads a video tree, picks the node for this page's subject and shows its first category as a
 * banner of covers and a list. Loading takes two steps through the view model: getVideoInfo fills
 * videoTreeList, whose observer asks getVideoDetailInfo for the first category's videos, and the
 * videoList observer then fills the page. videoMessage marks a failure instead. categories is
 * shared by the observers and the item click, which sends the whole list in a VideoChangeEvent.
 */
package com.prironor.sdjk.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.LayoutEvent
import app.event.VideoChangeEvent
import app.ext.setupRecyclerView
import com.drake.channel.sendEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.FrgVideoLayoutBinding
import com.prironor.sdjk.model.bean.VideoTreeBean
import com.prironor.sdjk.ui.adapter.VideoBannerAdapter
import com.prironor.sdjk.ui.adapter.VideoItemAdapter
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.VideoModel
import com.prironor.sdjk.widget.LoadDataLayout

/**
 * A subject's teaching videos on the home tab: the covers of its first category, "more" opens the
 * catalogue of all its categories.
 */
class VideoFragment : BaseVmDbFragment<VideoModel, FrgVideoLayoutBinding>() {
    /**
     * One-based subject number; subject 2 reads the tree's second node.
     */
    private var subjectIndex = 1
    private var categories: MutableList<VideoTreeBean> = arrayListOf()
    private val videoAdapter by lazy { VideoItemAdapter() }
    private val bannerAdapter by lazy { VideoBannerAdapter(requireContext()) }

    override fun getLayoutId(): Int = R.layout.frg_video_layout

    override fun initData(savedInstanceState: Bundle?) {
        subjectIndex = requireArguments().getInt("subject", 1)
        mDatabind.setVideoModel(mViewModel)
        videoAdapter.subjectIndex = subjectIndex
        // isScroll = false is passed so the list does not scroll on its own inside the page.
        mDatabind.videoList.setupRecyclerView(LinearLayoutManager(context), videoAdapter, isScroll = false)
        mDatabind.bannerView.setLifecycleRegistry(lifecycle).setAdapter(bannerAdapter)
        // False limits tap-to-reload to the failed state; a tap on the empty state does nothing.
        mDatabind.loadDataView.onReload(false) { loadVideos() }
        mDatabind.actionText.setOnClickListener { loadVideos() }
    }

    override fun initListener() {
        videoAdapter.setOnItemChildClickListener { _, _, _ ->
            sendEvent(VideoChangeEvent(categories))
        }
    }

    override fun lazyLoad() {
        loadVideos()
    }

    private fun loadVideos() {
        // secondFlag is the failure flag that videoMessage sets, so each new load clears it first.
        mViewModel.secondFlag.set(false)
        mDatabind.loadDataView.setStatus(LoadDataLayout.LOADING)
        mViewModel.getVideoInfo()
    }

    override fun createObserver() {
        // The tree lists the subjects in order; this page shows its subject's first category.
        mViewModel.videoTreeList.observe(viewLifecycleOwner) { tree ->
            categories = tree.getOrNull(subjectIndex - 1)?.children ?: arrayListOf()
            // A subject with no node in the tree (subject 5 of a 3-node tree) or a node with no
            // children both end here, showing the empty state without a second request.
            if (categories.isEmpty()) {
                mViewModel.firstFlag.set(true)
                mDatabind.loadDataView.setStatus(LoadDataLayout.EMPTY)
            } else {
                // Only the first category's videos are requested; the other categories go into the
                // list without their videos.
                mViewModel.getVideoDetailInfo(categories[0].id)
            }
        }
        // This relies on categories being non-empty, which holds because only the else branch
        // above requests videos.
        mViewModel.videoList.observe(viewLifecycleOwner) { videos ->
            categories[0].videos = videos.toMutableList()
            mViewModel.firstFlag.set(videos.isEmpty())
            mDatabind.loadDataView.setStatus(LoadDataLayout.SUCCESS)
            // The banner shows one cover address per returned video, in the same order.
            mDatabind.bannerView.create(videos.map { it.coverFileUrl })
            videoAdapter.setList(categories)
            sendEvent(LayoutEvent(true))
        }
        // Any message from the view model is treated as a failure, which turns on tap-to-reload
        // through onReload.
        mViewModel.videoMessage.observe(viewLifecycleOwner) {
            mDatabind.loadDataView.setStatus(LoadDataLayout.ERROR)
            mViewModel.secondFlag.set(true)
        }
    }

    companion object {
        /**
         * The subject travels in the arguments so that initData can read it after the fragment is
         * re-created.
         */
        fun newInstance(subject: Int) = VideoFragment().apply {
            arguments = Bundle().apply { putInt("subject", subject) }
        }
    }
}
