/*
 * Shows a whole list of video trees as one row, with a nested grid of videos. getItemCount
 * collapses the data to one row. convert titles that row by subjectIndex, shows or hides the
 * header, and gives the grid a two-column layout and a VideoCoverAdapter that carries the VIP
 * state and the display mode. Tapping a video opens the detail screen with the full list and the
 * tapped position.
 */
package com.prironor.sdjk.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.sdjk.R
import com.prironor.sdjk.model.bean.VideoBean
import com.prironor.sdjk.model.bean.VideoTreeBean
import com.prironor.sdjk.ui.activity.VideoDetailActivity
import com.prironor.sdjk.ui.adapter.base.MediaGridInset
import app.core.AppSettings
import app.util.ActivityNavigator

class VideoItemAdapter() :
    BaseQuickAdapter<VideoTreeBean, BaseViewHolder>(R.layout.layout_video_tree_item) {
    /**
     * Picks the title: 1 to 4 map to their subject, and any other value falls back to the
     * subject-one text. It is also passed on as the cover adapter's display mode.
     */
    var subjectIndex = 0

    /**
     * Changing it redraws the row; when false, convert skips the grid's layout manager and
     * spacing.
     */
    var gridEnabled = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        addChildClickViewIds(R.id.tv_find_more)
    }

    val videoList: List<VideoTreeBean>
        get() = data

    // all data is shown inside a single item
    override fun getItemCount(): Int {
        // At most one row: all data renders in one item, and empty data gives no rows.
        if (data.size > 0) {
            return 1
        }
        return 0
    }


    override fun convert(holder: BaseViewHolder, item: VideoTreeBean) {
        val title = holder.getView<TextView>(R.id.tv_title_video)
        val more = holder.getView<TextView>(R.id.tv_find_more)
        val grid = holder.getView<RecyclerView>(R.id.video_pager)

        val currentText = when (subjectIndex) {
            1 -> "科目一教学视频"
            2 -> "科目二教学视频"
            3 -> "科目三教学视频"
            4 -> "科目四教学视频"
            else -> "科目一教学视频"
        }
        title.text = currentText

        // A non-null but empty list still gets a grid adapter below; only the header is hidden.
        if (item.videos == null || item.videos!!.isEmpty()) {
            title.visibility = View.GONE
            more.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            more.visibility = View.VISIBLE
        }

        val videos = item.videos
        if (videos != null) {
            if (gridEnabled) {
                grid.setHasFixedSize(true)
                grid.setNestedScrollingEnabled(true)

                val spacing = context.getResources()
                    .getDimensionPixelSize(R.dimen.media_item_spacing)
                val layoutManager = GridLayoutManager(context, 2)
                layoutManager.setOrientation(RecyclerView.VERTICAL)
                grid.setLayoutManager(layoutManager)
                // The row view is rebound, so this guard keeps spacing decorations from stacking
                // up on each bind.
                if (grid.itemDecorationCount == 0) grid.addItemDecoration(MediaGridInset(2, spacing, false))
            }
            // VIP state is read at bind time, so a later change shows only after the row binds
            // again.
            val isVipUser = AppSettings.hasVip()
            val adapter = VideoCoverAdapter(videos)
            adapter.selectedState = isVipUser
            adapter.displayMode = subjectIndex
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position]
                if (item is VideoBean) {
                    // pos is always 0, while videoPos is the tapped index inside the grid.
                    ActivityNavigator.navigateTo(context,
                        VideoDetailActivity::class.java, "data" to videoList, "pos" to 0, "videoPos" to position)
                }
            }
            grid.setAdapter(adapter)
        }


    }


}
