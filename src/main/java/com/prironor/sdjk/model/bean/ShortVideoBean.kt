package com.prironor.sdjk.model.bean

/** A short video of the feed; videoPosition false marks an ad slot. */
class ShortVideoBean {
    var id: Int = 0
    var title: String = ""
    var fileUrl: String = ""
    var coverFileUrl: String = ""
    var videoPosition: Boolean = true
}
