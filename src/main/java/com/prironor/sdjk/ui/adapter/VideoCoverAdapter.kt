/*
 * Lays out video items in a grid of cover, title and lock badge. The badge visibility follows one
 * flag shared by every row.
 */
package com.prironor.sdjk.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.sdjk.R
import com.prironor.sdjk.model.bean.VideoBean
import app.image.ImageLoader

/** Video covers in a grid; selectedState true (VIP) hides the trial badge. */
class VideoCoverAdapter(data: List<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.layout_video_cover_item, data.toMutableList()) {
    /**
     * A change takes effect only when rows are bound again; the setter does not refresh them.
     */
    var selectedState = false
    /** The subject the covers belong to, 1 to 4. */
    var displayMode = 0

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.tv_lock).visibility = if (selectedState) View.GONE else View.VISIBLE
        // The same default image is used while loading and when loading fails.
        ImageLoader.load(context, item.coverFileUrl, R.drawable.media_gird_default_image,
            R.drawable.media_gird_default_image, holder.getView<ImageView>(R.id.iv_cover))
    }
}
