package app.event

import com.prironor.sdjk.model.bean.VideoTreeBean

/** The video tab must be rebuilt with category's video categories. */
class VideoChangeEvent(val category: List<VideoTreeBean>)
