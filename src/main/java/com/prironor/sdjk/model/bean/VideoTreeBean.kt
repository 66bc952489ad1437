package com.prironor.sdjk.model.bean

import java.io.Serializable

/** A node of the video category tree: a subject with its categories, or a category. */
class VideoTreeBean : Serializable {
    var id: String = ""
    var typeName: String = ""
    var children: MutableList<VideoTreeBean>? = null
    /** The category's videos once loaded. */
    var videos: MutableList<VideoBean>? = null
}
