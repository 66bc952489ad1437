/*
 * Shows a paged list of short-video items, one full page each, through Paging's PagingDataAdapter.
 * Binding sets the title and empties the ad container. An item whose videoPosition is false
 * becomes an ad slot, which calls adLoadListener while adInfos is still empty. VideoHelper wraps
 * the single player passed to the constructor and moves it between page containers as it is asked
 * to.
 */
package com.prironor.sdjk.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.data.ADSuyiDrawVodAdInfo
import com.prironor.sdjk.R
import com.prironor.sdjk.model.bean.ShortVideoBean
import com.prironor.sdjk.video.LandLayoutVideo

/**
 * The short-video pages: a video row gets the one shared player when it is selected; an ad slot
 * asks for draw-video ads while none has been received.
 */
class ShortVideoDisplayAdapter(private val activity: Activity, player: LandLayoutVideo) :
    PagingDataAdapter<ShortVideoBean, ShortVideoDisplayAdapter.PageHolder>(DIFF) {

    /**
     * Receives the adapter position of the ad slot that needs an ad.
     */
    interface AdLoadListener {
        fun onNeedAd(position: Int)
    }

    var adLoadListener: AdLoadListener? = null
    /**
     * Filled from outside; in this class it is only checked for emptiness.
     */
    val adInfos: MutableList<ADSuyiDrawVodAdInfo> = mutableListOf()
    val videoHelper = VideoHelper(player)

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(activity).inflate(R.layout.layout_short_video_item, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = getItem(position)
        val title = holder.itemView.findViewById<TextView>(R.id.tv_title)!!
        val adContainer = holder.itemView.findViewById<FrameLayout>(R.id.ad_container)!!
        // Clears what a recycled holder may still hold from its previous position.
        adContainer.removeAllViews()
        // A null placeholder item has a null videoPosition, not false. It takes the else branch
        // and gets a null title.
        if (item?.videoPosition == false) {
            title.text = "广告"
            if (adInfos.isEmpty()) adLoadListener?.onNeedAd(position)
        } else {
            title.text = item?.title
        }
    }

    /** Moves the shared player into the selected page and plays that page's video. */
    inner class VideoHelper(private val player: LandLayoutVideo) {
        private var position = RecyclerView.NO_POSITION
        private var tag = ""

        fun setPlayPositionAndTag(position: Int, tag: String) {
            this.position = position
            this.tag = tag
        }

        fun addVideoPlayer(position: Int, cover: View?, tag: String, container: ViewGroup) {
            (player.parent as? ViewGroup)?.removeView(player)
            container.addView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // peek reads the loaded item without triggering further page loads. A missing item
            // gives null URL and title.
            val item = peek(position)
            player.setUp(item?.fileUrl, true, item?.title)
            player.tag = tag
        }

        fun startPlay() {
            player.startPlayLogic()
        }

        fun releaseVideoPlayer() {
            // Stops playback, then detaches the player so no page keeps it.
            player.release()
            (player.parent as? ViewGroup)?.removeView(player)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ShortVideoBean>() {
            // Items are the same only by reference. Contents match on id and videoPosition.
            override fun areItemsTheSame(oldItem: ShortVideoBean, newItem: ShortVideoBean) = oldItem === newItem
            override fun areContentsTheSame(oldItem: ShortVideoBean, newItem: ShortVideoBean) =
                oldItem.id == newItem.id && oldItem.videoPosition == newItem.videoPosition
        }
    }
}
