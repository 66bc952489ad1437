package com.prironor.sdjk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/**
 * A view model of a paged screen: it keeps the page shown.
 */
open class ViewPagerModel : BaseViewModel() {
    val currentItem = MutableLiveData(0)
}
