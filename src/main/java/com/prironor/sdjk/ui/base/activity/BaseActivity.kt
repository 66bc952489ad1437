package com.prironor.sdjk.ui.base.activity

import android.os.Bundle
import android.view.View
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** A BaseVMActivity for plain layouts; initImmersionBar sets the status bar once created. */
abstract class BaseActivity<VM : BaseViewModel> : BaseVMActivity<VM>() {
    open fun initImmersionBar() {}

    fun setStatusBarConfig(enable: Boolean, selfConfig: () -> Unit) = createStatusBarConfig(enable, selfConfig)

    open fun findCachedViewById(id: Int): View? = findViewCached(id)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initImmersionBar()
    }
}
