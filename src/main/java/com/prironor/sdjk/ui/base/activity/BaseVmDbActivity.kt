package com.prironor.sdjk.ui.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/**
 * A BaseVMActivity whose layout is a data-binding layout: the binding is created from getLayoutId
 * and bound to this activity's lifecycle, so LiveData-bound views update.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVMActivity<VM>() {

    lateinit var mDatabind: DB

    override fun onPreCreate() {
        setCustomLayout(true)
    }

    override fun onCustomLayoutInit(layoutFlag: Boolean) {
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        mDatabind.lifecycleOwner = this
    }
}
