/*
 * Shows the video categories passed in as arguments and the video covers of the one selected. Each
 * category's list is loaded through the view model and kept in an app-wide map keyed by category
 * id. createObserver registers the observers for loaded lists and errors, then selects the first
 * category and requests its videos. initListener switches categories, reusing a stored list or
 * requesting a new one, and opens the detail screen for a tapped cover. currentCategoryId decides
 * whether an arriving list is shown or only stored.
 */
package com.prironor.sdjk.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.sendEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.FrgVideoCategoryLayoutBinding
import com.prironor.sdjk.model.bean.VideoTreeBean
import com.prironor.sdjk.ui.activity.VideoDetailActivity
import com.prironor.sdjk.ui.adapter.VideoCoverListAdapter
import com.prironor.sdjk.ui.adapter.VideoTitleAdapter
import com.prironor.sdjk.ui.adapter.base.JKBannerAdapter
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.VideoModel
import com.prironor.sdjk.widget.LoadDataLayout
import app.event.VideoHideEvent
import app.ext.setupRecyclerView
import app.util.ActivityNavigator
import java.io.Serializable

class VideoCategoryFragment : BaseVmDbFragment<VideoModel, FrgVideoCategoryLayoutBinding>() {
    /**
     * Filled from the "list" argument; it is also handed whole to the detail screen.
     */
    private var videoTree: MutableList<VideoTreeBean> = arrayListOf()
    /**
     * Index of the last tapped category, sent as "pos"; it stays 0 until a category is tapped.
     */
    private var selectedPosition = 0
    private val mTitleAdapter by lazy { VideoTitleAdapter() }
    private val mCoverAdapter by lazy { VideoCoverListAdapter() }
    private val mBannerAdapter by lazy { JKBannerAdapter() }
    private var subjectType = "1"
    /**
     * Id of the category whose videos should be on screen; the observer compares each loaded
     * list's id against it.
     */
    private var currentCategoryId = ""

    override fun getLayoutId(): Int {
        return R.layout.frg_video_category_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Creates the shared map once, so the later !! lookups in the listener and observer find a
        // map instead of throwing.
        if (SDApplication.appViewModelInstance.videoInfoMap.value == null) {
            SDApplication.appViewModelInstance.videoInfoMap.value = mutableMapOf()
        }
        // Without a "list" argument videoTree stays empty and no category ever loads.
        requireArguments().getSerializable("list")?.let {
            videoTree = it as MutableList<VideoTreeBean>
        }
        mDatabind.iconView.setOnClickListener {
            sendEvent(VideoHideEvent())
        }
        // Retry requests the videos of the currently selected category again.
        mDatabind.loadDataView.onReload(false){
            mViewModel.getVideoDetailInfo(currentCategoryId)
        }
        // Throws if the app view model has no subject type set yet.
        subjectType = SDApplication.appViewModelInstance.subjectType.value!!
        // Any value other than "1" to "4" falls back to the first title.
        mDatabind.titleView.text = when(subjectType) {
            "1"->"科目一视频"
            "2"->"科目二视频"
            "3"->"科目三视频"
            "4"->"科目四视频"
            else-> "科目一视频"
        }
        val idArrayList: ArrayList<Int> = arrayListOf(R.drawable.icon_video_1)
        // The banner is bound to this fragment's lifecycle and shows the single image listed
        // above.
        mDatabind.bannerView.setLifecycleRegistry(lifecycle).setAdapter(mBannerAdapter).create(idArrayList)
        mDatabind.categoryList.setupRecyclerView(LinearLayoutManager(activity), mTitleAdapter, isScroll = false)
        mDatabind.videoList.setupRecyclerView(LinearLayoutManager(activity), mCoverAdapter, isScroll = false)
        mDatabind.contentLayout.setOnClickListener {

        }
    }
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoad() {
    }

    override fun initListener() {
        mTitleAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // Tapping the row that is already selected only rebinds it and does not reload
            // anything.
            if (mTitleAdapter.selectedPosition == position) {
                mTitleAdapter.selectedPosition = position
                adapter.notifyItemChanged(mTitleAdapter.selectedPosition)
            } else {
                // Rebinds the old row before the selection moves, then the new row, so both
                // reflect the change.
                adapter.notifyItemChanged(mTitleAdapter.selectedPosition)
                mTitleAdapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                currentCategoryId = (adapter.data[position] as VideoTreeBean).id
                // If the category id is missing from the map, the loading state is shown and a
                // request is sent; if it is present, the stored list is shown at once.
                if(SDApplication.appViewModelInstance.videoInfoMap.value!![currentCategoryId]==null){
                    mDatabind.loadDataView.setStatus(LoadDataLayout.LOADING)
                    mViewModel.getVideoDetailInfo(currentCategoryId)
                }else{
                    mDatabind.loadDataView.setStatus(LoadDataLayout.SUCCESS)
                    mCoverAdapter.setNewInstance(SDApplication.appViewModelInstance.videoInfoMap.value!![currentCategoryId]!!.toMutableList())
                    mCoverAdapter.notifyDataSetChanged()
                }
            }
        }
        // The detail screen gets the whole tree, the tapped category index and the tapped video
        // index.
        mCoverAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityNavigator.navigateTo(requireActivity(), VideoDetailActivity::class.java, "data" to videoTree, "pos" to selectedPosition, "videoPos" to position)
        }
    }

    private fun initCategories() {
        if(videoTree.count()>0) {
            mDatabind.categoryList.visibility = View.VISIBLE
            mTitleAdapter.setList(videoTree)
            // The first category becomes current before the request, so its result passes the
            // observer's id check.
            currentCategoryId = videoTree[0].id
            mViewModel.getVideoDetailInfo(currentCategoryId)
        }else{
            mDatabind.categoryList.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.videoList.observe(viewLifecycleOwner) { lists ->
            if(lists.isNotEmpty()) {
                // Results are stored under the category they were loaded for and shown only while
                // it is still the one selected. Empty lists are never stored, so that category
                // loads again the next time it is picked.
                SDApplication.appViewModelInstance.videoInfoMap.value!![mViewModel.videoListTypeId] = lists.toMutableList()
                if (mViewModel.videoListTypeId != currentCategoryId) return@observe
                mDatabind.loadDataView.setStatus(LoadDataLayout.SUCCESS)
                mCoverAdapter.setNewInstance(lists.toMutableList())
                mCoverAdapter.notifyDataSetChanged()
            }else if (mViewModel.videoListTypeId == currentCategoryId) {
                mDatabind.loadDataView.setStatus(LoadDataLayout.EMPTY)
            }
        }
        // Any message sets the error state, whichever category the failed request was for.
        mViewModel.videoMessage.observe(viewLifecycleOwner) {
            mDatabind.loadDataView.setStatus(LoadDataLayout.ERROR)
        }
        // Only a non-empty tree starts loading, beginning with its first category. It starts once the
        // observers above are registered: a list that arrives before them would not reach them.
        if (videoTree.isNotEmpty()) {
            initCategories()
        }
    }

    companion object {
        /**
         * The cast throws if the runtime list type is not Serializable; initView later casts the
         * argument back to MutableList.
         */
        fun newInstance(childrenList: List<VideoTreeBean>) = VideoCategoryFragment().apply {
            val bundle = Bundle().apply {
                putSerializable("list", childrenList as Serializable)
            }
            arguments = bundle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
