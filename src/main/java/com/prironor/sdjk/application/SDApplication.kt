/*
 * Sets up process-wide state for the app: global pull-to-refresh defaults when the object is
 * built, multidex when the base context is attached, and in onCreate the third-party SDKs, two
 * database sessions, an app-scoped ViewModel, key-value storage, logging and the audio player. The
 * application is also a ViewModelStoreOwner, so AppViewModel lives as long as the process. Static
 * access goes through the companion's lateinit fields, which are filled at the start of onCreate.
 * Reading them, viewModelStore or the session fields any earlier fails or yields null.
 */
package com.prironor.sdjk.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import api.SdkInitializer
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prironor.sdjk.R
import core.AlipayClient
import dao.AppDaoMaster
import dao.AppDaoSession
import dao.EncryptedOpenHelper
import app.database.DatabaseCopier
import app.log.LogUtil
import app.player.MusicPlayer
import app.util.AppUtil
import app.util.ChineseDateFormat
import app.util.KvStore

class SDApplication : Application(),ViewModelStoreOwner {
    /**
     * 刷新组件
     */
    init {
        // Runs in the constructor, so these defaults are registered before any SmartRefreshLayout
        // is inflated; each new layout may load more even when its content does not fill the
        // screen.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableFooterFollowWhenNoMoreData(true)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(true)
            ClassicsHeader(context).setTimeFormat(ChineseDateFormat("更新于 %s"))
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    private var mFactory: ViewModelProvider.Factory? = null

    private val appFactory: ViewModelProvider.Factory
        get() {
            // Built once and reused, so every provider created by appViewModelProvider shares the
            // same AndroidViewModelFactory.
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory as ViewModelProvider.Factory
        }

    /**
     * 重写attachBaseContext(Context base)方法，当app启动时加载这个方法。
     * 重写attachBaseContext(Context base)
     * 完成dex的加载与验证
     * */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must come after super, because MultiDex needs the attached base context to load the
        // secondary dex files.
        MultiDex.install(this)
    }

    /**
     *退出应用
     */
    fun exit() {
        //杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, appFactory)

    private var mAppViewModelStore: ViewModelStore? = null

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore!!
    /**
     * app 级别ViewModel
     */
    companion object {

        val instance: SDApplication
            get() = application

        lateinit var application: SDApplication
        lateinit var context: Context
        lateinit var appViewModelInstance: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        Companion.context = this
        // 抖音SDK、视频分享SDK
        DouYinOpenApiFactory.init(DouYinOpenConfig(AlipayClient.getString("DOUYIN_CLIENTKEY")))
        // 初始化SDK
        SdkInitializer.init(application)

        // 获取到加密的数据库
        val daoMaster = AppDaoMaster(EncryptedOpenHelper(this, "sd-encrypt.db").getEncryptedWritableDb("YOUR_DB_PASSWORD"))
        // 获取数据库管理对象
        mDaoSession = daoMaster.newSession()
        //从raw资源中拷贝数据库
        DatabaseCopier().copyFromRawResource(context, AppUtil.getDatabaseName(), R.raw.dp_base)
        // 获取数据库
        val devOpenHelper = AppDaoMaster.AppOpenHelper(this, AppUtil.getDatabaseName())
        // 获取数据库管理对象
        val db = devOpenHelper.writableDatabase
        // Opens the database copied from R.raw.dp_base just above, under the name from AppUtil, so
        // this session reads the bundled content and stays separate from the encrypted database
        // behind mDaoSession.
        questionBankDaoSession = AppDaoMaster(db).newSession()
        // The store has to exist before the next line, because that provider uses this application
        // as its owner and reads viewModelStore, which throws while the store is null.
        mAppViewModelStore = ViewModelStore()
        appViewModelInstance = appViewModelProvider[AppViewModel::class.java]

        //初始化存储数据
        KvStore().init(application)
        // 初始化日志工具
        LogUtil.init(this)
        // 初始化音频播放器
        MusicPlayer.instance.initialize(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }

    var mDaoSession:AppDaoSession? = null
    var questionBankDaoSession:AppDaoSession? = null
}
