/*
 * Base activity tied to a view model. onCreate registers a weak reference in ActivityStack, runs
 * onPreCreate, then either sets the layout from getLayoutId or hands off to onCustomLayoutInit.
 * initComponents then fetches the view model and wires the shared observers for loading, errors,
 * token expiry and VIP errors before running the subclass hooks. Status bar setup comes last, with
 * a white default unless a subclass opted out. customLayout and layoutFlag are read only in
 * onCreate, so they must be set before the layout step, for example in onPreCreate.
 */
package com.prironor.sdjk.ui.base.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.ui.activity.MainActivity
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import app.core.AppSettings
import ext.getVmClazz
import ext.showLoading
import message.MessageHost
import common.ApiError
import app.util.ActivityNavigator
import app.util.ActivityStack
import java.lang.ref.WeakReference
import com.gyf.immersionbar.ImmersionBar

abstract class BaseVMActivity<VM : BaseViewModel> : AppCompatActivity(), MessageHost {
    /**
     * Assigned in initComponents; any use before that throws because it is lateinit.
     */
    lateinit var mViewModel: VM
    private val viewCache = mutableMapOf<Int, View?>() // Cache for findViewById results
    /**
     * Becomes true only through setStatusBarConfig(true); onCreate reads it after initImmersionBar
     * to decide whether to apply the default.
     */
    private var statusBarEnabled: Boolean = false
    /**
     * Set at the start of onCreate; the same reference is pushed to and removed from
     * ActivityStack, and it is used for the re-login navigation.
     */
    lateinit var activityWR: WeakReference<AppCompatActivity>
    protected val className: String = javaClass.simpleName

    /**
     * 状态栏
     * @param enable Boolean
     * @param selfConfig () -> Unit
     */
    open fun setStatusBarConfig(
        initSystemBarStyle: Boolean = false,
        selfConfig: () -> Unit
    ) {
        statusBarEnabled = initSystemBarStyle
        if (initSystemBarStyle)
            selfConfig.invoke()
        else
            setStatusBarColor(R.color.white) //设置状态栏颜色和字体颜色
    }


    /**
     * Taken from the provider held by SDApplication, keyed by the class getVmClazz resolves for
     * this activity, not from a provider owned by this activity.
     */
    fun createViewModel(): VM {
        val app = application as SDApplication
        val appViewModelProvider = app.appViewModelProvider
        return appViewModelProvider[getVmClazz(this)]
    }

    private var customLayout = false
    private var layoutFlag = false


    /**
     * Called instead of setContentView when customLayout is true, so the override must set the
     * content itself.
     */
    open fun onCustomLayoutInit(layoutFlag: Boolean) {

    }

    open fun onPreCreate() {

    }

    fun setCustomLayout(customLayout : Boolean) {
        this.customLayout = customLayout
    }

    fun setLayoutFlag(layoutFlag : Boolean) {
        this.layoutFlag = layoutFlag
    }


    abstract fun getLayoutId(): Int

    open fun showDialog(msg: String) {

        showLoading(this, this, msg)

    }


    open fun hideLoading() {

        ext.hideLoading(this)

    }


    open fun handleError(e: ApiError) {

        showMessage(e.message)

    }

    /**
     * The view model is assigned first because every observer dereferences it. Base observers are
     * registered before createObserver, and data is set up before views, which come before
     * listeners.
     */
    fun initComponents(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        observeStates()
        observeErrorMsg()
        createObserver()
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener()
    }

    /**
     * 初始化数据
     */
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * 初始化控件
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 创建观察者
     */
    open fun createObserver() {}

    /**
     * 初始化监听
     */
    open fun initListener() {}


    /**
     * getOrPut treats a stored null as absent, so an id that is not found is looked up again on
     * every call.
     */
    open fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }

    /**
     * Both views must exist with these types; a missing or differently typed view makes the cast
     * throw.
     */
    fun setToolbarTitle(title: String) {
        (findViewCached(R.id.flBack) as FrameLayout).setOnClickListener {
            finish()
        }
        val toolbarTitle =  findViewCached(R.id.tv_toolbar) as TextView
        toolbarTitle.text = title
    }


    fun observeStates() {
        mViewModel.loadingChange.showDialog.observe(this) { msg: String ->
            showDialog(msg)
        }

        mViewModel.loadingChange.dismissDialog.observe(this) { _: Boolean? ->
            hideLoading()
        }

        // Shows the message, clears stored settings and opens MainActivity with reLogin set to
        // true.
        mViewModel.tokenDeadlineExceptionMsg.observe(this) { apiError : ApiError ->
            showMessage(apiError.message.toString())
            //清除缓存
            AppSettings.clearAll()
            ActivityNavigator.navigateTo(activityWR.get() as FragmentActivity, MainActivity::class.java,"reLogin" to true)

        }

        mViewModel.errorMsg.observe(this) { apiError : ApiError ->
            if (TextUtils.isEmpty(apiError.message)) {
                // Errors with an empty message are dropped without notice.
                return@observe
            }
            showMessage(apiError.message)
        }
    }

    fun  observeErrorMsg() {
        mViewModel.errorVipMsg.observe(this)  {  apiError : ApiError ->
            val code = apiError.code
            // A 401 clears settings and starts MainActivity with CLEAR_TOP and SINGLE_TOP, which
            // closes activities above an existing MainActivity in the task. Any other code goes to
            // handleError, which by default shows the message.
            if (code == 401 ){
                showMessage("Token过期, 请重新登录")
                //清除缓存
                AppSettings.clearAll()
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)

            } else {
                handleError(apiError)
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityWR = WeakReference(this)
        ActivityStack.push(activityWR)
        onPreCreate()

        if (!customLayout)
            setContentView(getLayoutId())
        else
            onCustomLayoutInit(layoutFlag)

        initComponents(savedInstanceState)
        // Runs after initComponents so subclasses can set their status bar here.
        initImmersionBar()

        // Skipped only after setStatusBarConfig(true); a call with false leaves the flag false,
        // so white is applied again.
        if (!statusBarEnabled)
            setStatusBarConfig(selfConfig = {})

    }



    /** Subclasses set their own status bar here, through setStatusBarConfig(true) {...}. */
    open fun initImmersionBar() {}

    open fun setStatusBarColor(@ColorRes id: Int) {
        // Applies dark status bar text, the given status bar colour, a black navigation bar,
        // fitsSystemWindows and no keyboard adjustment.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(id)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .navigationBarColor(R.color.black)
            .init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the same reference that onCreate pushed.
        ActivityStack.remove(activityWR)
    }

}
