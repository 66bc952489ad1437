/*
 * Driving-test screen with a banner, a car-type selector and a four-page pager whose tabs come
 * from titles. initData builds the pages and adapter, wires the banner, selects car type 1 without
 * a dialog and registers the page callback. Car-type choices go to the app-wide view model's
 * carType and into each SubjectTestFragment. While pages scroll, changeLayoutParams sizes the
 * pager between the heights of the two visible pages. A LayoutEvent with isUpdate repeats that
 * sizing from the last scroll state.
 */
package com.prironor.sdjk.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.channel.receiveEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.FrgJkLayoutBinding
import com.prironor.sdjk.dialog.HintDialog
import com.prironor.sdjk.ui.adapter.VpAdapter
import com.prironor.sdjk.ui.adapter.base.JKBannerAdapter
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.JKViewModel
import com.prironor.sdjk.widget.magicindicator.ViewPager2Helper
import app.event.LayoutEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtil

/**
 * 驾考模块
 */
class JKFragment : BaseVmDbFragment<JKViewModel, FrgJkLayoutBinding>() {

    companion object {
        fun newInstance() = JKFragment()
    }

    /**
     * Taken from ViewPager2's internal RecyclerView in initData, before the page callback is
     * added, because changeLayoutParams finds page views through it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Last position and offset seen by onPageScrolled, kept so a LayoutEvent can redo the sizing
     * without a new scroll.
     */
    private var scrollPosition = 0
    private var positionOffset = 0f

    private val titles = arrayListOf(AppUtil.getString(R.string.app_subject_label_new_one), AppUtil.getString(R.string.app_subject_label_new_two), AppUtil.getString(R.string.app_subject_label_new_three), AppUtil.getString(R.string.app_subject_label_new_four))

    /** banner适配器**/
    private val bannerAdapter by lazy {
        JKBannerAdapter()
    }

    /** viewpaper适配器**/
    private lateinit var adapter: VpAdapter

    /**
     * Pages in pager order: index 0 is subject 1, indices 1 and 2 are video pages for subjects 2
     * and 3, and index 3 is subject 4. selectCarType walks this list.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initData(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        //科一
        fragments.add(SubjectTestFragment.newInstance("subject_1"))
        //科二
        fragments.add(VideoFragment.newInstance(2))
        //科三
        fragments.add(VideoFragment.newInstance(3))
        //科四
        fragments.add(SubjectTestFragment.newInstance("subject_4"))

        /** viewpaper适配器**/
        adapter = VpAdapter(requireActivity()).apply {
            setFragments(this@JKFragment.fragments)
        }

        //初始化广告栏
        initBanner()

        //初始化车型列表
        firstSelect = true
        // firstSelect was set just above, so this first call stores car type 1 without showing the
        // confirmation dialog.
        selectCarType(1)
        mDatabind.C1CarTypeLL.setOnClickListener { selectCarType(1) }
        mDatabind.A1CarTypeLL.setOnClickListener { selectCarType(2) }
        mDatabind.A2CarTypeLL.setOnClickListener { selectCarType(3) }
        mDatabind.DEFCarTypeLL.setOnClickListener { selectCarType(4) }

        //初始化滑动组件
        //预加载相邻页面
        val viewPager = mDatabind.viewPager
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
        val recycler = viewPager.viewPager2.getChildAt(0) as RecyclerView
        layoutManager = recycler.layoutManager as LinearLayoutManager
        viewPager.addOnPageChangeCallback(onPageChangeCallback)
        // Any exception from binding the tab indicator is swallowed, so initData carries on.
        try {
            ViewPager2Helper.bind(safeContext, titles, viewPager.viewPager2, mDatabind.tabLayout, 25.0)
        } catch (ignored: Exception) {
        }

    }

    override fun createObserver() {
        /**
         * 监听题 库页面加载完成事件
         */
        viewLifecycleOwner.receiveEvent<LayoutEvent> {
            if (it.isUpdate) {
                // Waits 50 ms, then resizes using the stored scrollPosition and positionOffset.
                launch {
                    delay(50)
                    changeLayoutParams(scrollPosition, positionOffset)
                }
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            scrollPosition = position
            this@JKFragment.positionOffset = positionOffset
            changeLayoutParams(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            //页面选中的时候 设置当前 科目类型
            when (position) {
                0 -> SDApplication.appViewModelInstance.setSubjectType("1")
                1 -> SDApplication.appViewModelInstance.setSubjectType("2")
                2 -> SDApplication.appViewModelInstance.setSubjectType("3")
                3 -> SDApplication.appViewModelInstance.setSubjectType("4")
            }
        }
    }

    // 按当前页与下一页的高度和滑动偏移调整 viewPager 高度
    private fun changeLayoutParams(position: Int, positionOffset: Float) = layoutManager.apply {
        // Returns without change if the current page has no laid-out view yet.
        val currentView = findViewByPosition(position) ?: return@apply
        val nextView = findViewByPosition(position + 1)
        mDatabind.viewPager.apply {
            val currentViewHeight = measureHeight(currentView)
            val targetHeight = if (nextView != null) {
                val nextViewHeight = measureHeight(nextView)
                // Linear blend, for example: current 400 px, next 600 px and offset 0.25 give 400
                // + 200 × 0.25 = 450. toInt truncates toward zero.
                currentViewHeight + ((nextViewHeight - currentViewHeight) * positionOffset).toInt()
            } else {
                // On the last page, or when the next page has no view, the pager keeps the current
                // page's height.
                currentViewHeight
            }
            val layoutParams = layoutParams
            layoutParams.height = targetHeight
            // Assigning layoutParams again requests a layout so the new height is applied.
            this.layoutParams = layoutParams
            invalidate()
        }
    }

    fun measureHeight(view: View): Int {
        // Width is fixed at the view's current width and height is unspecified, so measuredHeight
        // is the content's natural height at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
    }

    override fun lazyLoad() {
    }

    override fun getLayoutId(): Int = R.layout.frg_jk_layout

    /**
     * True only until the first selection of type 1. Later type-1 selections show the dialog like
     * the other types.
     */
    private var firstSelect = true

    /**
     * 绑定广告栏
     */
    fun initBanner() {
        // A single local image is the only banner item. The banner is tied to the fragment
        // lifecycle, not the view lifecycle.
        val data = arrayListOf(R.mipmap.kc_bannber_bg)
        mDatabind.banner.setLifecycleRegistry(lifecycle)// 添加生命周期观察者
            .setAdapter(bannerAdapter)
            .create(data)
    }

    /**
     * 选择车型 1小车 2客车 3货车 4摩托车
     */
    fun selectCarType(type: Int) {
        // Types 1 to 4 select exactly one container and show one triangle. Any other value clears
        // them all and leaves carType unchanged, though subject pages still receive it.
        mDatabind.C1CarTypeLL.isSelected = type == 1
        mDatabind.A1CarTypeLL.isSelected = type == 2
        mDatabind.A2CarTypeLL.isSelected = type == 3
        mDatabind.DEFCarTypeLL.isSelected = type == 4
        mDatabind.triangleIv1.visibility = if (type == 1) View.VISIBLE else View.GONE
        mDatabind.triangleIv2.visibility = if (type == 2) View.VISIBLE else View.GONE
        mDatabind.triangleIv3.visibility = if (type == 3) View.VISIBLE else View.GONE
        mDatabind.triangleIv4.visibility = if (type == 4) View.VISIBLE else View.GONE
        // 修改app全局车型
        when (type) {
            1 -> {
                // carType is set before the firstSelect check, so the first silent call still
                // updates the global value.
                SDApplication.appViewModelInstance.carType.value = "1"
                if (firstSelect) {
                    firstSelect = false
                } else {
                    HintDialog.Builder(safeContext)
                        .setIconRes(R.mipmap.i_hook)
                        .setMessage("您已选择小车题库")
                        .show()
                }
            }

            2 -> {
                SDApplication.appViewModelInstance.carType.value = "2"
                HintDialog.Builder(safeContext)
                    .setIconRes(R.mipmap.i_hook)
                    .setMessage("您已选择客车题库")
                    .show()
            }

            3 -> {
                SDApplication.appViewModelInstance.carType.value = "3"

                HintDialog.Builder(safeContext)
                    .setIconRes(R.mipmap.i_hook)
                    .setMessage("您已选择货车题库")
                    .show()
            }

            4 -> {
                SDApplication.appViewModelInstance.carType.value = "4"
                HintDialog.Builder(safeContext)
                    .setIconRes(R.mipmap.i_hook)
                    .setMessage("您已选择摩托车题库")
                    .show()
            }
        }
        //点击车型 通知题库页面
        fragments.forEach {
            // Only the SubjectTestFragment pages (indices 0 and 3) get the type, as a string, so 2
            // becomes "2". Video pages are not updated.
            if (it is SubjectTestFragment) {
                it.type = type.toString()
            }
        }
    }
}
