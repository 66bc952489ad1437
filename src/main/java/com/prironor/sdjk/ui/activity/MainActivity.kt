/*
 * Runs the app's two-page main screen and coordinates login, VIP status, payment and update
 * downloads around it. A ViewPager2 shows fragments that MainModel owns by id, and showTab swaps
 * the second page between a login fragment and MineFragment when login state changes. WeChat and
 * Douyin auth codes arrive as local broadcasts and go to the view model. Its replies return
 * through LiveData observers that store the user, refresh VIP data and switch tabs. Update dialogs
 * call back into startDownload and cancelDownload, and downloadType routes each download's
 * progress to the matching dialog.
 */
package com.prironor.sdjk.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.AlipayHelper
import app.core.AppSettings
import app.core.ClickUtils
import app.core.SignatureVerifier
import app.database.QuestionDatabase
import app.event.LogOffEvent
import app.event.UserInfoEvent
import app.event.VideoChangeEvent
import app.event.VideoHideEvent
import app.event.VipErrorEvent
import app.event.VipLoginEvent
import app.event.VipRefreshEvent
import app.event.VipStatusEvent
import app.handler.DelayedPoster
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.startForResult
import app.util.AppUtil
import app.util.FileUtils
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.ActivityMainBinding
import com.prironor.sdjk.dialog.UpdateAppDialog
import com.prironor.sdjk.dialog.UpdateQuesDialog
import download.DownloadController
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.fragment.JKFragment
import com.prironor.sdjk.ui.fragment.MineFragment
import com.prironor.sdjk.ui.fragment.SubjectTestFragment
import com.prironor.sdjk.ui.fragment.VideoCategoryFragment
import com.prironor.sdjk.ui.fragment.WechatLoginFragment
import com.prironor.sdjk.ui.viewmodel.MainModel
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.wrapper.utils.GsonUtil

/**
 * Passed to both update dialogs through setDownloadCallback as their DownloadController, so the
 * dialogs' download buttons end up in startDownload and cancelDownload below.
 */
class MainActivity : BaseVmDbActivity<MainModel, ActivityMainBinding>(), DelayedPoster, DownloadController {

    /**
     *  支付宝订单流
     */
    private var subscription: Disposable? = null

    /**
     * Set from the code that ActiveCodeActivity returns in openActiveCode.
     */
    private var activeCode: String? = null

    /**
     * Last auth code taken from a WeChat or Douyin broadcast; replaced by every broadcast that
     * carries a "code" extra.
     */
    private var openCode: String = ""

    /**
     * Lazy, so the same receiver instance is registered in initView and unregistered in onDestroy;
     * a second instance would not match the registration.
     */
    private val openIdReceiver by lazy { OpenIdReceiver() }

    /**
     * Null when the application has no DAO session; every use goes through safe calls, so
     * fillMissingUserIds then does nothing.
     */
    private val collectDao: CollectOrErrorQuestionModelDao? by lazy {
        SDApplication.application.mDaoSession?.getCollectOrErrorQuestionModelDao()
    }

    /**
     * Opened on first use, which is reading the local version in the dbVersions observer or
     * closing it after a download or in onDestroy.
     */
    private val questionDatabase by lazy { QuestionDatabase(activityRef().get() as Context) }

    /**
     * Shared by question-database and APK downloads; whichever version reply last set it is the
     * URL startDownload uses.
     */
    private var downloadUrl: String = ""

    /**
     * Download target in the external documents directory; the file is copied over the app
     * database only after a download reports success.
     */
    private var questionDbPath: String = ""

    /**
     * Also read by onActivityResult and by startDownload, which installs an existing file at this
     * path instead of downloading again.
     */
    private var apkPath: String = ""

    /**
     * refreshVipStatus stores its argument here; while it is false, the next vipInfos reply also
     * sends VipStatusEvent, plus VipErrorEvent on an incomplete reply, before resetting it to
     * true. Every call in this class passes true.
     */
    private var vipSynced: Boolean = true

    /**
     * checkAppUpdate stores its argument here; only when it is false does an up-to-date version
     * reply show the "latest version" toast.
     */
    private var manualUpdateCheck: Boolean = true

    /**
     * Initial page list built in initView and handed to the view model; the adapter reads pages
     * from the view model, not from this list.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Filled by the tcPackageModel reply; the invite flow needs it non-empty to find the
     * "sdjk_vip" product, so loadTcPackage must have returned first.
     */
    private var vipProducts: ArrayList<VersionBean> = arrayListOf()

    /**
     * "1" means the question database, any other value means the APK; the progress and status
     * observers read it to pick the dialog, so only one download is tracked at a time.
     */
    private var downloadType = "1"

    /**
     * Saved to settings only once the invite activation reply succeeds.
     */
    private var inviteCode = ""

    /**
     * Overlay added to main_fragment_container outside the pager; replaced on each
     * VideoChangeEvent.
     */
    private var videoFragment: VideoCategoryFragment? = null

    private var pageIndex: Int = 0

    /**
     * Read by the invite-failure observer, which acts only when this is a SubjectTestFragment.
     */
    private var currentFragment: Fragment? = null

    /**
     * Created in initView; calling showTab before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MainViewPager2FragmentStateAdapter

    /**
     * Kept so download progress and status observers can update the question dialog; set to null
     * when it is dismissed.
     */
    private var questionUpdateDialog: UpdateQuesDialog.Builder? = null

    /**
     * Same role as questionUpdateDialog for the APK update dialog.
     */
    private var appUpdateDialog: UpdateAppDialog.Builder? = null

    /**
     * Built on the application context in initView and kept for unregistering in onDestroy.
     */
    private var broadcastManager: LocalBroadcastManager? = null

    /**
     * Thin aliases for members inherited from BaseVmDbActivity.
     */
    private fun viewModel() = mViewModel

    private fun dataBinding() = mDatabind

    private fun activityRef() = activityWR

    private fun showShortToast(message: String?) = showMessage(message)

    /**
     * Keeps the tab labels, the menu flag and currentFragment in step with the visible page; only
     * onPageSelected adds behaviour.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageIndex = position
            // Assumes viewModel().fragments has one entry per pager position.
            currentFragment = viewModel().fragments[pageIndex]

            // Position 0 is the JK tab and shows the menu; every other position selects the mine
            // tab, so position 1 sets showMenu to false.
            if (position == 0) {
                viewModel().showMenu.setValue(true)
                findViewById<TextView>(R.id.tab_jk_tv)!!.isSelected = true
                findViewById<TextView>(R.id.tab_mine_tv)!!.isSelected = false
            } else {
                viewModel().showMenu.setValue(false)
                findViewById<TextView>(R.id.tab_jk_tv)!!.isSelected = false
                findViewById<TextView>(R.id.tab_mine_tv)!!.isSelected = true
            }
        }
    }

    /**
     * Receives auth results from the WeChat and Douyin login flows through LocalBroadcastManager
     * and asks the view model for the matching user info.
     */
    inner class OpenIdReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }

            if (AppUtil.getWechatAuthAction() == intent.action) {
                // A broadcast without a "code" extra is ignored; an empty code shows the "msg"
                // extra as a toast instead of requesting user info.
                intent.getStringExtra("code")?.let { code ->
                    openCode = code
                    if (!TextUtils.isEmpty(openCode)) {
                        viewModel().getWechatUserInfo(openCode)
                    } else {
                        showShortToast(intent.getStringExtra("msg"))
                    }
                }
            } else if (AppUtil.getDouyinAuthAction() == intent.action) {
                intent.getStringExtra("code")?.let { code ->
                    openCode = code
                    if (!TextUtils.isEmpty(openCode)) {
                        viewModel().getDouyinUserInfo(openCode)
                    } else {
                        showShortToast(intent.getStringExtra("msg"))
                    }
                }
            }
        }
    }

    /**
     * Takes ids and instances from the view model so FragmentStateAdapter can tell a replaced page
     * from the old one: after replaceFragment, containsItem must answer false for the removed id
     * or notifyDataSetChanged keeps showing the stale fragment.
     */
    inner class MainViewPager2FragmentStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun containsItem(itemId: Long): Boolean {
            return viewModel().hasFragmentId(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            val itemId = getItemId(position)

            // Returns the instance already stored in the view model's map rather than building
            // one, so the view model owns page instances; the cast throws if the id has no entry.
            return viewModel().fragmentMap[itemId] as Fragment
        }

        override fun getItemCount(): Int {
            return viewModel().getFragmentCount()
        }

        override fun getItemId(position: Int): Long {
            return viewModel().getFragmentId(position)
        }
    }

    /**
     *  显示不同类型的 Fragment
     */
    fun showTab(position: Int, needRefresh: Boolean, selectIndex: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        when(position) {
            0 -> {
                if (needRefresh) {
                    viewModel().replaceFragment(WechatLoginFragment.newInstance(), 1)

                    adapter.notifyDataSetChanged()
                }

                dataBinding().viewPager.setCurrentItem(selectIndex, false)
            }
            1 -> {
                if (needRefresh) {
                    viewModel().replaceFragment(MineFragment.newInstance(), 1)

                    adapter.notifyDataSetChanged()

                    ImmersionBar.with(activityRef().get() as Activity)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .navigationBarColor(R.color.black)
                        .init()
                }

                dataBinding().viewPager.setCurrentItem(selectIndex, false)
            }
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 发起支付宝支付
     */
    fun startPay(orderStr: String?) {
        orderStr?.let {
            subscription = AlipayHelper(this).pay(it)
                .subscribe(
                    { resultInfo ->
                        if (resultInfo) {
                            showShortToast("支付成功")
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(500)
                                refreshVipStatus(true)
                            }
                        } else {
                            showShortToast("支付失败")
                        }
                    }) { throwable ->
                    showShortToast(throwable.message.toString())
                }
        }
    }

    /**
     *  激活码验证
     */
    fun activateCode(code: String) {
        viewModel().toActiveCode(code)
    }

    /**
     * The code is stored first because the success observer saves it to settings and the failure
     * observer clears it.
     */
    fun activateByInvite(code: String) {
        inviteCode = code
        viewModel().toActiveYaoqingCode(code)
    }

    /**
     * The reply fills vipProducts through the tcPackageModel observer.
     */
    fun loadTcPackage() {
        viewModel().tcPackage()
    }

    /**
     * Opens ActiveCodeActivity with type "1" and accepts only a result that also carries type "1",
     * then reloads main data without changing vipSynced.
     */
    fun openActiveCode() {
        startForResult<ActiveCodeActivity>("type" to "1") { intent ->
            if (intent != null && intent.getStringExtra("type") == "1") {
                activeCode = intent.getStringExtra("code")
                viewModel().getMainData()
            }
        }
    }

    /**
     * Does nothing on TV; the non-null assertion throws if isTv has no value yet.
     */
    fun checkAppUpdate(showToast: Boolean) {
        if (!SDApplication.appViewModelInstance.isTv.value!!) {
            manualUpdateCheck = showToast
            viewModel().checkAppVersion()
        }
    }

    /**
     * Registers event-bus handlers and view-model observers; most flows start from a call
     * elsewhere in this class and finish in one of these handlers.
     */
    override fun createObserver() {
        // 退出登录
        receiveEvent<LogOffEvent> {
            // Logging off returns slot 1 to the login fragment, shows it, and clears the avatar
            // and name.
            showTab(0, true, 1)

            viewModel().userAva.value = ""
            viewModel().userName.set("")
        }

        // 微信信息
        receiveEvent<UserInfoEvent> {
            viewModel().userAva.value = it.avatar
            viewModel().userName.set(it.nickname)
        }

        receiveEvent<VipRefreshEvent> {
            refreshVipStatus(true)
        }

        // Only hides the video overlay; it stays added, so the next VideoChangeEvent removes it
        // before adding a new one.
        receiveEvent<VideoHideEvent> {
            if (videoFragment?.isAdded == true) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.hide(videoFragment!!)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        // Hides the menu, removes any previous video overlay and adds a new one for the event's
        // category in a single transaction.
        receiveEvent<VideoChangeEvent> {
            viewModel().showMenu.setValue(false)

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            videoFragment?.let {
                fragmentTransaction.remove(it)
            }

            videoFragment = VideoCategoryFragment.newInstance(it.category)
            if (!videoFragment!!.isAdded) {
                fragmentTransaction.add(R.id.main_fragment_container, videoFragment!!)
            } else {
                fragmentTransaction.show(videoFragment!!)
            }
            fragmentTransaction.commitAllowingStateLoss()
        }

        // 微信登录
        viewModel().wechatLoginInfo.observe(this, {
            checkAppUpdate(true)
            fillMissingUserIds()

            if (!TextUtils.isEmpty(it.getHeadimgurl())) {
                sendEvent(UserInfoEvent(it.getHeadimgurl()!!, it.getNickname()!!))
            } else {
                sendEvent(UserInfoEvent("", it.getNickname()!!))
            }

            val openId = it.getOpenid()
            AppSettings.setOpenIdValue(openId)
            AppSettings.setCode(it.getUnionid())
            CrashReport.setUserId(it.getOpenid())
            SDApplication.appViewModelInstance.isLoginIn.value = true

            AppSettings.setUser(it)

            showTab(1, true, 1)
        })

        // Same steps as the WeChat observer; the Douyin avatar is copied into headimgurl before
        // saving so initView can restore it through getHeadimgurl on the next launch.
        viewModel().douyinLoginInfo.observe(this, {
            checkAppUpdate(true)
            fillMissingUserIds()

            if (!TextUtils.isEmpty(it.getAvatar())) {
                it.setHeadimgurl(it.getAvatar())
                sendEvent(UserInfoEvent(it.getAvatar(), it.getNickname()))
            } else {
                sendEvent(UserInfoEvent("", it.getNickname()))
            }

            val openId = it.getOpen_id()
            AppSettings.setOpenIdValue(openId)
            AppSettings.setCode(it.getUnion_id())
            CrashReport.setUserId(it.getOpen_id())
            SDApplication.appViewModelInstance.isLoginIn.value = true

            AppSettings.setUser(it)

            showTab(1, true, 1)
        })

        // 查询 VIP
        viewModel().vipInfos.observe(this, {
            if (TextUtils.isEmpty(it.unionId)
                || TextUtils.isEmpty(it.isVip)
                || TextUtils.isEmpty(it.sign)) {
                AppSettings.setVip("0")
                SDApplication.appViewModelInstance.isVip.value = "0"
                sendEvent(VipLoginEvent(false))

                if (!vipSynced) {
                    sendEvent(VipStatusEvent("0"))
                    sendEvent(VipErrorEvent())
                }
                vipSynced = true
                return@observe
            }

            try {
                if ("0" != it.isVip) {
                    // Checks that the sign matches this unionId and isVip pair; a mismatch takes
                    // the non-VIP branch below.
                    val debug = SignatureVerifier.verify(it.unionId, it.isVip, it.sign)
                    if (debug) {
                        SDApplication.appViewModelInstance.isLoginIn.value = true
                        if ("1" == it.isVip) {
                            AppSettings.setVip("1")
                            SDApplication.appViewModelInstance.isVip.value = "1"
                        } else if ("2" == it.isVip) {
                            AppSettings.setVip("2")
                            SDApplication.appViewModelInstance.isVip.value = "2"
                        }
                        sendEvent(VipLoginEvent(true))

                        if (!vipSynced) {
                            sendEvent(VipStatusEvent("1"))
                        }
                    } else {
                        AppSettings.setVip("0")
                        SDApplication.appViewModelInstance.isVip.value = "0"
                        sendEvent(VipLoginEvent(false))

                        if (!vipSynced) {
                            sendEvent(VipStatusEvent("0"))
                        }
                    }
                    vipSynced = true
                } else {
                    AppSettings.setVip("0")
                    SDApplication.appViewModelInstance.isVip.value = "0"
                    sendEvent(VipLoginEvent(false))

                    if (!vipSynced) {
                        sendEvent(VipStatusEvent("0"))
                    }
                    vipSynced = true
                }
            } catch (e: Exception) {
                AppSettings.setVip("0")
                SDApplication.appViewModelInstance.isVip.value = "0"
                sendEvent(VipLoginEvent(false))
                return@observe
            }
        })

        // 套餐
        viewModel().tcPackageModel.observe(this, {
            // Replaces the product list wholesale on every reply.
            vipProducts.clear()
            vipProducts.addAll(it)
        })

        // 题库升级
        viewModel().dbVersions.observe(this, { versionBeans ->
            val versionBean = versionBeans[0]

            val parentDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            parentDir?.let { dir ->
                val saveFileDir = dir.path

                if (!TextUtils.isEmpty(versionBean.getDictValue())) {
                    // 当前版本、最新版本
                    val currentVersion = questionDatabase.queryVersion()
                    // The stored version must be digits only after trimming, or toLong throws.
                    var currentVersionLong = currentVersion.trim().toString().toLong()

                    var newVersionLong: Long = 0
                    if (!TextUtils.isEmpty(versionBean.getRemark())) {
                        newVersionLong = versionBean.getRemark().toLong()
                    }

                    if (currentVersionLong < newVersionLong) {
                        downloadUrl = versionBean.getDictValue()
                        questionDbPath = "$saveFileDir/question.db"

                        val builder = UpdateQuesDialog.Builder(this)
                        val screenWidth = QMUIDisplayHelper.getScreenWidth(activityRef().get() as Context)
                        // The dialog takes 80% of the screen width, so a 1080 px screen gives 864
                        // px.
                        builder.setWidth((screenWidth * 0.8).toInt())
                        builder.setQuesVersion("题库版本号: $newVersionLong")
                        builder.setGravity(Gravity.CENTER)
                        builder.setDownloadCallback(this)
                        builder.show()
                        questionUpdateDialog = builder
                    }
                }
            }
        })

        // Any VIP error reply wipes every stored setting.
        viewModel().errorVipMsg.observe(this, {
            AppSettings.clearAll()
        })

        // 激活码
        viewModel().activeCodeResult.observe(this, {
            showShortToast(it)

            refreshVipStatus(true)
        })

        // 邀请
        viewModel().activeYaoqingMsg.observe(this, {
            showShortToast(it)
            AppSettings.setInviteCode(inviteCode)

            if (vipProducts.isEmpty()) {
                showShortToast("获取数据异常, 请重试")
                return@observe
            }

            vipProducts.forEach { product ->
                if (product.getDictLabel() == "sdjk_vip") {
                    viewModel().toReferralPay(product.getDictCode())
                }
            }
        })

        // Failure clears the saved invite code and, when the current page is a
        // SubjectTestFragment, asks it to re-check activation.
        viewModel().activeYaoqingMsgException.observe(this, {
            AppSettings.setInviteCode("")
            if (currentFragment != null && currentFragment is SubjectTestFragment) {
                val subjectTestFragment = currentFragment as SubjectTestFragment
                subjectTestFragment.checkActivation()
            }
        })

        // 支付订单
        viewModel().referOrderData.observe(this, {
            try {
                val orderInfo = GsonUtil.buildGson().toJson(it)
                startPay(orderInfo)
            } catch (e: Exception) {
                showShortToast("支付订单异常， 请稍后再试")
            }
        })

        // 更新
        viewModel().downloadProgress.observe(this, {
            if (downloadType == "1") {
                questionUpdateDialog?.setProgress(it)
            } else {
                appUpdateDialog?.setProgress(it)
            }
        })

        // Status "1" means success and "2" failure; other values change nothing.
        viewModel().downloadStatus.observe(this, {
            if (downloadType == "1") { // 更新数据库
                if ("1" == it) {
                    questionUpdateDialog?.markCompleted()

                    // Closed before the copy so the open connection is not using the file that is
                    // being replaced.
                    questionDatabase.closeDatabase()
                    val dbPath = getDatabasePath(AppUtil.getDatabaseName())
                    FileUtils.copyFile(File(questionDbPath), dbPath)

                    showShortToast("更新成功")
                } else if ("2" == it) {
                    showShortToast("下载失败, 请重启APP再试")
                    questionUpdateDialog?.showReady()
                }
            } else { // 更新app
                if ("1" == it) {
                    appUpdateDialog?.release()

                    showShortToast("下载成功")

                    AppUtil.installApk(this, apkPath)
                } else if ("2" == it) {
                    showShortToast("下载失败, 请重启APP再试")
                    appUpdateDialog?.release()
                }
            }
        })

        // Entries are matched by label and a later duplicate wins. An empty or non-numeric
        // version_code lands in the catch and shows the parse-error toast; a server code of 120
        // against an installed 118 opens the update dialog.
        viewModel().appVersions.observe(this, {
            val parentDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            parentDir?.let { dir ->
                val saveFileDir = dir.path
                var versionCode = ""
                var versionUrl = ""
                var versionRemark = ""

                for (info in it) {
                    if (info.getDictLabel() == "version_code") {
                        versionCode = info.getDictValue()
                    }
                    if (info.getDictLabel() == "version_path") {
                        versionUrl = info.getDictValue()
                    }
                    if (info.getDictLabel() == "version_remark") {
                        versionRemark = info.getDictValue()
                    }
                }

                try {
                    val serverVersion = java.lang.Long.parseLong(versionCode)
                    val appVersion = AppUtil.getVersionCode()

                    if (serverVersion > appVersion) {
                        downloadUrl = versionUrl
                        // 取下载地址最后一段作为安装包文件名
                        val separatorIndex = versionUrl.lastIndexOf("/") + 1
                        val fileName = versionUrl.substring(separatorIndex, versionUrl.length)
                        apkPath = "$saveFileDir/$fileName"
                        val builder = UpdateAppDialog.Builder(this)
                        builder.setTitleText("发现新版本")
                        builder.setContentText(versionRemark)
                        builder.setDownloadCallback(this)
                        builder.show()
                        appUpdateDialog = builder
                    } else {
                        if (!manualUpdateCheck) {
                            showShortToast("当前版本是最新版本无需更新")
                        }
                    }
                } catch (e: Exception) {
                    showShortToast("解析版本异常, 稍后重试")
                }

            }
        })

        // "1" and "2" show the same VIP label and icon; any other value leaves the label as it
        // was.
        SDApplication.appViewModelInstance.isVip.observe(this, {
            when(it) {
                "0" -> {
                    dataBinding().nameText.text = "非VIP会员"
                    dataBinding().nameText.textViewHelper.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.icon_feivip, null))
                }
                "1" -> {
                    dataBinding().nameText.text = "VIP会员"
                    dataBinding().nameText.textViewHelper.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.icon_vip, null))
                }
                "2" -> {
                    dataBinding().nameText.text = "VIP会员"
                    dataBinding().nameText.textViewHelper.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.icon_vip, null))
                }
            }
        })

    }

    /**
     * Order matters: the receiver is registered, global login and VIP state restored and VIP
     * refreshed before the pages are built, and the adapter must exist before any tab click or
     * showTab call.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        dataBinding().setMainModel(viewModel())

        CrashReport.initCrashReport(SDApplication.application, "YOUR_BUGLY_APP_ID", true)

        val intentFilter = IntentFilter()
        intentFilter.addAction(AppUtil.getWechatAuthAction())
        intentFilter.addAction(AppUtil.getDouyinAuthAction())
        broadcastManager = LocalBroadcastManager.getInstance((activityRef().get() as AppCompatActivity).applicationContext)
        try {
            // Unregistering first keeps the receiver from being registered twice for this
            // activity; any failure here is ignored.
            broadcastManager!!.unregisterReceiver(openIdReceiver)
        } catch (e: Exception) {
        }

        val user = AppSettings.getUser()
        user?.let {
            viewModel().userAva.value = it.getHeadimgurl()
            viewModel().userName.set(it.getNickname())
        }

        broadcastManager!!.registerReceiver(openIdReceiver, intentFilter)

        // Login state comes from the stored user, while subject and car type are reset to "1" on
        // every creation.
        SDApplication.appViewModelInstance.isLoginIn.value = AppSettings.getUser() != null
        SDApplication.appViewModelInstance.setSubjectType("1")
        SDApplication.appViewModelInstance.carType.value = "1"
        SDApplication.appViewModelInstance.isVip.value = AppSettings.getVipStatus()

        if (SDApplication.appViewModelInstance.isLoginIn.value == true) {
            refreshVipStatus(true)
        }

        refreshUserInfo()

        // Both lists and the id map are cleared so a recreated activity does not append duplicate
        // pages.
        fragments.clear()
        viewModel().fragments.clear()
        viewModel().fragmentMap.clear()

        // Page 0 is always JKFragment; page 1 is MineFragment when logged in, which also starts
        // the update check and id fill, otherwise the login fragment.
        if (AppSettings.isLogin()) {
            fragments.add(JKFragment.newInstance())
            fragments.add(MineFragment.newInstance())
            checkAppUpdate(true)
            fillMissingUserIds()
        } else {
            fragments.add(JKFragment.newInstance())
            fragments.add(WechatLoginFragment.newInstance())
        }
        viewModel().addFragments(fragments)

        adapter = MainViewPager2FragmentStateAdapter(supportFragmentManager, lifecycle)
        // Swiping is off, so pages change only through the tab clicks and setCurrentItem calls in
        // this class.
        dataBinding().viewPager.isUserInputEnabled = false
        // With two pages, a limit of 1 keeps the page that is not shown alive as well.
        dataBinding().viewPager.offscreenPageLimit = 1
        dataBinding().viewPager.adapter = adapter

        dataBinding().viewPager.registerOnPageChangeCallback(PageChangeListener())
        dataBinding().viewPager.currentItem = 0

        findViewById<TextView>(R.id.tab_jk_tv)!!.setOnClickListener {
            dataBinding().viewPager.setCurrentItem(0, false)
        }

        findViewById<TextView>(R.id.tab_mine_tv)!!.setOnClickListener {
            dataBinding().viewPager.setCurrentItem(1, false)
        }

        // A VIP user only gets a toast; anyone else is moved to page 1, with an extra toast when
        // not logged in.
        dataBinding().nameText.setOnClickListener {
            if (AppSettings.hasVip()) {
                showShortToast("您已经是VIP学员")
            } else {
                if (!SDApplication.appViewModelInstance.isLoginIn.value!!) {
                    showShortToast("您还未登录, 请先登录")
                }

                dataBinding().viewPager.setCurrentItem(1, false)
            }
        }

        dataBinding().avatarView.setOnClickListener {
            if (!SDApplication.appViewModelInstance.isLoginIn.value!!) {
                showShortToast("您还未登录, 请先登录")
                dataBinding().viewPager.setCurrentItem(1, false)
            }
        }

        // Asks only when both stored flags allow it; a grant clears isPermit so later launches
        // skip the request, while a denial leaves it set and the request repeats.
        if (AppSettings.getPermission() == "1" && AppSettings.isPermit()) {
            PermissionHelper.request(this, object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    AppSettings.setPermit(false)
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                }
            }, *PermissionHelper.PERMISSIONS)
        }
    }

    /**
     * A result for request code 100 with RESULT_OK retries installing the APK at apkPath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            AppUtil.installApk(this, apkPath)
        }
    }

    /**
     * When ClickUtils.isFastClick reports true the task moves to the background and every activity
     * in ActivityStack is finished 300 ms later; otherwise only the exit hint is shown.
     */
    override fun onBackPressed() {
        if (ClickUtils.isFastClick()) {
            moveTaskToBack(false)
            postOnUi({
                ActivityStack.finishAll()
            }, 300)
        } else {
            showShortToast(getString(R.string.exit_hint))
        }
    }

    /**
     * Releases what this activity holds: the question database, the auth receiver and any running
     * payment subscription.
     */
    override fun onDestroy() {
        super.onDestroy()

        questionDatabase.closeDatabase()

        broadcastManager?.unregisterReceiver(openIdReceiver)

        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * An intent with "reLogin" set to true returns slot 1 to the login fragment and clears the
     * shown avatar and name.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val toLogin = intent.getBooleanExtra("reLogin", false)

            if (toLogin) {
                showTab(0, true, 2)

                viewModel().userAva.value = ""
                viewModel().userName.set("")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Same status-bar setup that showTab reapplies after switching to MineFragment.
     */
    fun setupStatusBar() {
        setStatusBarConfig(true) {
            ImmersionBar.with(activityRef().get() as Activity)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init()
        }
    }

    fun selectTab(position: Int) {
        dataBinding().viewPager.setCurrentItem(position, false)
    }

    /**
     * Type "1" downloads the question database; any other type handles the APK, installing an
     * existing file at apkPath instead of downloading. An empty URL or path shows a toast and
     * dismisses the dialog, and nulling the builder makes later progress updates skip it.
     */
    override fun startDownload(type: String) {
        downloadType = type

        if (type == "1") { // 更新数据库
            if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(questionDbPath)) {
                viewModel().downloadFile(downloadUrl, questionDbPath)
            } else {
                showShortToast("下载异常")
                questionUpdateDialog?.let {
                    it.dismiss()
                    questionUpdateDialog = null
                }
            }
        } else { // 更新App
            val appFile = File(apkPath)
            if (appFile.exists()) {
                AppUtil.installApk(this, apkPath)
                appUpdateDialog?.let {
                    it.dismiss()
                    appUpdateDialog = null
                }
                return
            }

            if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(apkPath)) {
                viewModel().downloadFile(downloadUrl, apkPath)
            } else {
                showShortToast("下载异常")
                appUpdateDialog?.let {
                    it.dismiss()
                    appUpdateDialog = null
                }
            }
        }
    }

    /**
     * Stopping the transfer is left to the view model.
     */
    override fun cancelDownload() {
        viewModel().cancelDownload()
    }

    /**
     * Loads every saved question row and gives each one with an empty user id the stored open id,
     * updating rows one by one; a null DAO or an empty table does nothing.
     */
    fun fillMissingUserIds() {
        val myCollectQuestions = collectDao?.queryBuilder()?.build()
        val collectData = myCollectQuestions?.list()
        if (collectData != null && collectData.size > 0) {
            for (data in collectData) {
                if (TextUtils.isEmpty(data.getUserId())) {
                    data.setUserId(AppSettings.getOpenId())
                    collectDao?.update(data)
                }
            }
        }
    }

    /**
     * Requests question info from the view model.
     */
    fun refreshUserInfo() {
        viewModel().getQuestionInfo()
    }

    /**
     * Sets vipSynced before the request so the vipInfos observer knows whether to also send
     * VipStatusEvent for this reply.
     */
    fun refreshVipStatus(isDialog: Boolean) {
        vipSynced = isDialog
        viewModel().getMainData()
    }
}
