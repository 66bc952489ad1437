/*
 * Binds banner pages whose data are drawable resource ids.
 */
package com.prironor.sdjk.ui.adapter.base

import androidx.appcompat.widget.AppCompatImageView
import com.prironor.sdjk.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** Banner pages showing one local drawable each. */
class JKBannerAdapter : BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        // The data value is set directly as the image resource.
        holder.findViewById<AppCompatImageView>(R.id.banner_iv).setImageResource(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.layout_video_banner_item
}
