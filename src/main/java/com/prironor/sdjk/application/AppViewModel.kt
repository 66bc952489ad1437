package com.prironor.sdjk.application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prironor.sdjk.model.bean.VideoBean

/**
 * App-scoped state shared by every screen, held by SDApplication's own ViewModelStore.
 */
class AppViewModel : ViewModel() {
    /** VIP status as the server reports it: "0" none. */
    val isVip = MutableLiveData("0")
    val isLoginIn = MutableLiveData(false)
    /** "1" car, "2" bus, "3" truck, "4" motorcycle. */
    val carType = MutableLiveData("1")
    /** "1" subject one, "4" subject four. */
    val subjectType = MutableLiveData("1")
    val isTv = MutableLiveData(false)
    /** Whether questions are read aloud automatically. */
    val isAutoReadable = MutableLiveData(false)
    /** Id of the short video to start the list at; -1 starts at the top. */
    val videoId = MutableLiveData(-1)
    val videoInfoMap = MutableLiveData<MutableMap<String, MutableList<VideoBean>>>()

    fun setSubjectType(type: String) {
        subjectType.value = type
    }
}
