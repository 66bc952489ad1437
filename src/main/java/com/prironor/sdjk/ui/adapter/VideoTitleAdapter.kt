/*
 * Shows category names and marks the row at selectedPosition as selected.
 */
package com.prironor.sdjk.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.sdjk.R
import com.prironor.sdjk.model.bean.VideoTreeBean

/** The category names; the one at selectedPosition is highlighted. */
class VideoTitleAdapter : BaseQuickAdapter<VideoTreeBean, BaseViewHolder>(R.layout.layout_video_title_item) {
    /**
     * Setting this does not redraw the rows; the caller must refresh the adapter.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: VideoTreeBean) {
        holder.setText(R.id.tv_title, item.typeName)
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
