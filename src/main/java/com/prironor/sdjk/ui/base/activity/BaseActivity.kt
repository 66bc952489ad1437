package com.prironor.sdjk.ui.base.activity

import android.view.View
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** A BaseVMActivity for plain layouts, its views looked up by id through the base's cache. */
abstract class BaseActivity<VM : BaseViewModel> : BaseVMActivity<VM>() {
    open fun findCachedViewById(id: Int): View? = findViewCached(id)
}
