/*
 * Binds videos as list rows. The length is stored in seconds and shown as minutes and seconds, and
 * the item's selected flag drives the row's selected state.
 */
package com.prironor.sdjk.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.sdjk.R
import com.prironor.sdjk.model.bean.VideoBean
import app.image.ImageLoader

/** The videos of a category, one row each: cover, title and length. */
open class VideoCoverListAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.layout_video_cover_list_item) {
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.setText(R.id.tv_title, item.title)
        // For example, "125" becomes "02:05". A value that is not a number shows empty text.
        holder.setText(R.id.tv_duration, item.videoDuration.toIntOrNull()?.let { "%02d:%02d".format(it / 60, it % 60) } ?: "")
        // The layout's selectors react to the item's own isSelected value.
        holder.itemView.isSelected = item.isSelected
        ImageLoader.load(context, item.coverFileUrl, R.drawable.media_gird_default_image,
            R.drawable.media_gird_default_image, holder.getView<ImageView>(R.id.iv_cover))
    }
}
