/*
 * Shows topic names and highlights the one at selectedPosition, which defaults to the first.
 */
package com.prironor.sdjk.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.sdjk.R

/** The topic names above the video list; the selected one is highlighted. */
class VideoDetailBannerTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_video_title_item) {
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, so the old highlight is cleared along with the new one being set.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
