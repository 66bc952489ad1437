package com.prironor.sdjk.model.bean

import java.io.Serializable

/** One teaching video; permissions is the number of seconds a non-VIP user may watch. */
class VideoBean : Serializable {
    var id: String = ""
    var videoTypeId: String = ""
    var title: String = ""
    var fileUrl: String = ""
    var coverFileUrl: String = ""
    var permissions: String? = null
    /** Length in seconds. */
    var videoDuration: String = ""
    var isSelected: Boolean = false
}
