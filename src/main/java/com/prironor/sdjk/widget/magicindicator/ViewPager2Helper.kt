/*
 * Wires a MagicIndicator's CommonNavigator to a ViewPager2 in both directions. The adapter makes
 * one title view per entry of titles, and a click on title i sets the pager to page i. The
 * callback registered on the pager forwards its scrolling, selection and scroll state to the
 * indicator. Title index and page index are taken as the same number, so titles must be in page
 * order.
 */
package com.prironor.sdjk.widget.magicindicator

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.prironor.sdjk.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Ties a MagicIndicator to a ViewPager2: one title per page, a tap on a title shows its page, and
 * the pager's scrolling and selection reach the indicator.
 */
object ViewPager2Helper {

    /** textSize is the titles' size in sp. */
    @JvmStatic
    fun bind(context: Context, titles: List<String>, viewPager: ViewPager2, indicator: MagicIndicator, textSize: Double) {
        val navigator = CommonNavigator(context)
        // Adjust mode spreads the titles over the navigator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): SimplePagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                // The Double in sp becomes a float, so 15.0 is set as 15f sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.main_tab_normal))
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main_tab_selected))
                // The click only moves the pager; the title colours change when the pager reports
                // the new page to the indicator through the callback below.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }
        })
        indicator.navigator = navigator
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }
}
