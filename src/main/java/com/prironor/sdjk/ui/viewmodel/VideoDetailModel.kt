package com.prironor.sdjk.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.prironor.sdjk.databinding.StringObservableField

/** The video detail screen: a topic's videos, the bound styling flag and the topic name. */
class VideoDetailModel : VideoModel() {
    private val favorite = ObservableBoolean()
    private val videoUrl = StringObservableField()

    fun getFavorite(): ObservableBoolean = favorite

    fun getVideoUrl(): StringObservableField = videoUrl
}
