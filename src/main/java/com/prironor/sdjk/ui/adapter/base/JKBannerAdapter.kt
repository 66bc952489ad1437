package com.prironor.sdjk.ui.adapter.base

import android.widget.ImageView
import com.prironor.sdjk.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages that are local images, given by drawable id.
 */
class JKBannerAdapter : BaseBannerAdapter<Int>() {

    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.jk_banner_iv).setImageResource(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_jk_banner
}
