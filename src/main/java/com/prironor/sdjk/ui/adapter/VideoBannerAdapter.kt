/*
 * Shows each banner page as one image. getLayoutId supplies the page layout, and bindData loads
 * the page's string into its image view as the image source, using the same placeholder while
 * loading and on error.
 */
package com.prironor.sdjk.ui.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.prironor.sdjk.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.image.ImageLoader

class VideoBannerAdapter (var context: Context) :
    BaseBannerAdapter<String> () {
    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        // The cast is outside the try, so a layout whose banner_iv is not an AppCompatImageView
        // throws here.
        val imageView = holder.findViewById<View>(R.id.banner_iv) as AppCompatImageView
        try {
            ImageLoader.load(context, data, R.drawable.media_gird_default_image, R.drawable.media_gird_default_image, imageView)
        } catch (e: Exception) {
            // a failed image load leaves the banner item as it is
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_video_banner_item
    }

}
