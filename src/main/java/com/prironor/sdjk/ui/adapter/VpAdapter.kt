/*
 * Pages the fragment instances it is handed, one per position.
 */
package com.prironor.sdjk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The home tab's subject pages, one fragment per page.
 */
class VpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments = arrayListOf<Fragment>()

    fun setFragments(list: List<Fragment>) {
        // The list is replaced as a whole, then the pager is told that every page changed.
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
