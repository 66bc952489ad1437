package com.prironor.sdjk.ui.base.fragment

import android.view.View
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** A BaseVmFragment for plain layouts, its views looked up from getRootView. */
abstract class BaseFragment<VM : BaseViewModel> : BaseVmFragment<VM>() {
    fun getRootView(): View = requireView()
}
