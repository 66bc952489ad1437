/*
 * Wraps a ViewPager2 declared as a direct child in layout XML and exposes its adapter, offscreen
 * page limit and page-change callbacks, so callers drive the container like a pager.
 * onFinishInflate must find the pager before any accessor or touch event runs, since viewPager2
 * and onInterceptTouchEvent dereference it with !!. Interception always ends in RelativeLayout's
 * default; on some pages it first tests whether the touch lies inside the current fragment's
 * RecyclerView and logs that result.
 */
package com.prironor.sdjk.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prironor.sdjk.R
import com.prironor.sdjk.ui.adapter.VpAdapter

class ViewPager2Container @JvmOverloads constructor(
    private var context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    private var touchInterceptEnabled: Boolean = true

    /** The wrapped pager and its members the home tab sets. */
    val viewPager2: ViewPager2
        get() = viewPager!!

    var offscreenPageLimit: Int
        get() = viewPager2.offscreenPageLimit
        set(value) { viewPager2.offscreenPageLimit = value }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2.adapter
        set(value) { viewPager2.adapter = value }

    fun addOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = viewPager2.registerOnPageChangeCallback(callback)
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are searched, and the first ViewPager2 wins; a pager nested deeper
        // is not found and inflation throws.
        val n = childCount
        for (i in 0 until n) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The hit test is skipped when user input is off, when the adapter has one page or fewer,
        // or on page index 0 or 3; with four pages and currentItem 3, for example, it returns
        // straight away.
        val disableScroll = !viewPager!!.isUserInputEnabled
                || (viewPager?.adapter != null && viewPager?.adapter!!.itemCount <= 1)
                || viewPager!!.currentItem == 0
                || viewPager!!.currentItem == 3
        if (disableScroll) {
            return super.onInterceptTouchEvent(ev)
        }

        // Logs whether the touch lies within the RecyclerView of the current page
        var location = IntArray(2)
        // The adapter must be a non-null VpAdapter whose fragments list has an entry for every
        // page index, or the cast or the lookup throws.
        val fragment = (viewPager?.adapter as VpAdapter).fragments[viewPager!!.currentItem]
        Log.e("weik", "来了吗11111111111")
        // The fragment's view is null until it has been created, in which case nothing is
        // measured.
        val view = fragment.view
        if (view != null) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv)
            if (recyclerView != null) {
                Log.e("weik", "来了吗22222222222222222")
                // getLocationOnScreen and rawX/rawY are both screen coordinates, so they compare
                // directly: a list at (0, 200) sized 1080 by 1500 spans x 0..1080 and y 200..1700,
                // so a touch at rawY 1800 logs false.
                recyclerView.getLocationOnScreen(location)
                val left = location[0] // 获取 X 坐标
                val top = location[1] // 获取 Y 坐标
                val right = left + recyclerView.measuredWidth // 获取右边界的 X 坐标
                val bottom = top + recyclerView.measuredHeight // 获取底边界的 Y 坐标
                Log.e(
                    "weik",
                    (ev.rawY in top.toFloat()..bottom.toFloat()
                            && ev.rawX >= left && ev.rawX <= right).toString()
                )
            }
        }

        // The hit test does not change the outcome; the decision is always RelativeLayout's.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.e("weik", "来了吗33333333333333")
        return super.onTouchEvent(event)
    }
}
