/*
 * Base fragment that inflates getLayoutId, creates a ViewModel for the subclass's type, and runs a
 * fixed setup order once the view exists. The hooks run first, then the shared loading and error
 * observers, all bound to the view lifecycle. Each onResume may post lazyLoad after
 * getDelayMillis. resumeReady stops later resumes of the same view from loading again.
 */
package com.prironor.sdjk.ui.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prironor.sdjk.R
import com.prironor.sdjk.ui.activity.MainActivity
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.core.AppSettings
import ext.dismissLoadingExt
import ext.getVmClazz
import ext.showToast
import app.util.ActivityNavigator
import view.BaseView

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), BaseView {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cleared once lazyLoad has run. onViewCreated sets it back to true, so a recreated view loads
     * again.
     */
    private var resumeReady = true

    /**
     * 懒加载，只在onResume生命周期调用一次
     */
    abstract fun lazyLoad()

    /**
     * viewModel 实例化
     */
    lateinit var mViewModel: VM

    /**
     * 初始化数据
     *
     * @param savedInstanceState Bundle?
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 获取布局ID
     *
     * @return Int
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化add事件
     */
    open fun initListener() {}

    /**
     * 初始化控件
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 释放视图引用，由子类在 onDestroyView 中调用
     */
    open fun clearViewCache() {}

    /**
     * 延迟加载时间
     *
     * @return Long
     */
    open fun getDelayMillis(): Long = 300

    /**
     * requireContext throws IllegalStateException when the fragment is detached, so use this only
     * while attached.
     */
    val safeContext: Context
        get() = requireContext()

    /**
     * 对应刷新布局、初始化监听
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resumeReady = true
        // 创建 ViewModel
        mViewModel = createViewModel()
        // mViewModel is assigned just above, before any hook runs, because initData and the
        // observers read the lateinit.
        initData(savedInstanceState)
        initView(savedInstanceState)
        //注册UI事件
        createObserver()
        //注册请求事件
        observeLoading()
        observeErrors()
        //注册监听事件
        initListener()
    }

    /**
     * 加载布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 在这里实现懒加载
     * fragment 第一次可见的时候会进入到这个方法
     * 之后fragment 由前台切换到后台，再有后台切换到 APP 最前台依然会进入到这个方法
     */
    override fun onResume() {
        super.onResume()
        scheduleResume()
    }

    fun scheduleResume() {
        // Inside onResume the fragment lifecycle still reports STARTED, since ON_RESUME is
        // dispatched after onResume returns. A call made once RESUMED, or after lazyLoad ran, does
        // nothing.
        if (lifecycle.currentState != Lifecycle.State.STARTED || !resumeReady) return
        mainHandler.postDelayed({
            lazyLoad()
            resumeReady = false
        }, getDelayMillis())
    }

    fun observeErrors() {
        // On token expiry, clears all stored settings and opens MainActivity with reLogin=true.
        // The cast requires the fragment's context to be an Activity.
        mViewModel.tokenDeadlineExceptionMsg.observe(viewLifecycleOwner) {
            //401错误需要清除对应登录信息
            AppSettings.clearAll()
            val context = safeContext
            ActivityNavigator.navigateTo(context, MainActivity::class.java, "reLogin" to true)
            (context as Activity).overridePendingTransition(R.anim.anim_left_finish_in, R.anim.anim_right_finish_out)
        }
        mViewModel.errorMsg.observe(viewLifecycleOwner) {
            // TextUtils.isEmpty also treats a null message as empty, so such errors show nothing.
            if (TextUtils.isEmpty(it.message))
                return@observe
            showMessage(it.message)
        }
    }

    fun observeLoading() {
        // showToast here resolves to the overridable member, not the extension, so subclasses can
        // change this display.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showToast(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, cancelling a lazyLoad that has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
    }

    open fun showToast(message: String) {
        showToast(safeContext, message)
    }

    open fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * 创建 ViewModel
     *
     * @return VM
     */
    fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }
}
