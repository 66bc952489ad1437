/*
 * Backs the main screen with single-shot observable values for login, version checks, activation
 * codes, downloads and VIP status, plus a registry that gives each fragment a numeric id. Network
 * methods await an HttpCall parsed by a JsonConverter, either inside request(...) or in a
 * viewModelScope coroutine, then write the result into the matching SingleLiveData. Fragments are
 * tracked in two structures, a list by position and a map by id, which addFragments and
 * replaceFragment keep in step. downloadFile keeps one subscription that cancelDownload disposes
 * and clears.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.prironor.sdjk.ui.viewmodel

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.prironor.sdjk.common.SingleLiveData
import com.prironor.sdjk.model.bean.QuestionData
import com.prironor.sdjk.model.bean.TokenBean
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.model.bean.VipVerifyBean
import com.prironor.sdjk.model.bean.WechatBean
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import network.JsonConverter
import api.SpHelper
import app.http.RequestBuilder
import app.http.await
import http.HttpCall
import app.core.AppSettings
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MainModel : BaseViewModel() {

    //微信登录信息
    var wechatLoginInfo = SingleLiveData<WechatBean>()

    //抖音登录信息
    var douyinLoginInfo = SingleLiveData<WechatBean>()

    //题库
    private var questions = SingleLiveData<MutableList<QuestionData>>()

    //数据库版本更新信息
    var dbVersions = SingleLiveData<MutableList<VersionBean>>()

    var appVersions = SingleLiveData<MutableList<VersionBean>>()

    //激活码
    var activeCodeResult = SingleLiveData<String>()

    //下载进度
    var downloadProgress = SingleLiveData<Int>()

    //下载结果 1:成功 2:失败
    var downloadStatus = SingleLiveData<String?>()

    //是否显示头部(题库页)
    var showMenu = SingleLiveData<Boolean?>()

    /**
     * Holds fragments by position; their ids live only in fragmentMap and are found by value.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    //fragmentId起始值
    private var nextFragmentId = 1L

    //fragmentId从1开始
    var fragmentMap: MutableMap<Long, Fragment> = mutableMapOf()

    fun addFragment(value: Fragment) {
        // Post-increment hands out 1, 2, 3…, and ids are never reused after a removal, so keys
        // stay unique. This method only touches the map, not the fragments list.
        fragmentMap[nextFragmentId++] = value
    }

    fun addFragments(newFragments: MutableList<Fragment>) {
        fragments.addAll(newFragments)
        newFragments.forEach { fm ->
            fragmentMap[nextFragmentId++] = fm
        }
    }

    /**
     * Linear scan by equality. A null or unregistered fragment falls through to 1L, the same id as
     * the first fragment registered.
     */
    fun findFragmentId(value: Fragment?): Long {
        fragmentMap.forEach { entry ->
            if (entry.value == value) {
                return entry.key
            }
        }
        return 1L
    }

    /**
     * index must be within fragments, otherwise the list access throws.
     */
    fun getFragmentId(index: Int): Long {
        return findFragmentId(fragments[index])
    }

    /**
     * Counts map entries, so it equals fragments.size only while additions go through addFragments
     * or replaceFragment.
     */
    fun getFragmentCount(): Int {
        return fragmentMap.size
    }

    /**
     * The old id must be read before fragments[index] is overwritten, because getFragmentId reads
     * the list. With ids 1, 2 and 3, replacing index 1 removes id 2 and gives the new fragment id
     * 4.
     */
    fun replaceFragment(value: Fragment, index: Int) {
        fragmentMap.remove(getFragmentId(index))
        fragments[index] = value
        addFragment(value)
    }

    fun hasFragmentId(id: Long): Boolean {
        if (fragmentMap.isEmpty()) {
            return false
        }
        // Each entry's id is looked up again through findFragmentId, which returns the first key
        // holding that fragment. The result is true when any of those matches id.
        fragmentMap.entries.forEach { entry ->
            if (findFragmentId(entry.value) == id) {
                return true
            }
        }
        return false
    }

    private var subscription: Disposable? = null

    /**
     * 下载文件
     */
    fun downloadFile(url: String, downloadFilePath: String) {
        // Progress callbacks are scheduled on the Android main thread, so writing .value there
        // suits LiveData. Success publishes "1" and failure publishes "2".
        subscription = RequestBuilder.download(url).asDownload(downloadFilePath, AndroidSchedulers.mainThread()) {
            downloadProgress.value = it.progress
        }.subscribe({
            //下载成功
            downloadStatus.value = "1"
        }, {
            downloadStatus.value = "2"
        })
    }

    fun cancelDownload() {
        subscription?.let {
            // Disposal is skipped if the subscription is already disposed. Nulling the field
            // afterwards makes a second cancel a no-op.
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscription = null
    }

    /**
     * 激活码
     */
    fun toActiveCode(activeCode: String) {
        request({
            val tokenBean = HttpCall.toAwait(
                RequestBuilder.get(SpHelper.vipUrl("vip/code")).addParam("vipCode", activeCode),
                JsonConverter<String>(typeOf<String>().javaType)
            ).await()
            // The response is parsed as a plain String and published to activeCodeResult
            // unchanged.
            activeCodeResult.value = tokenBean
        }, {}, promptOrLoadingState = true, promptOrErrorState = true, loadingMessage = "正在激活")
    }

    /**
     * 微信授权登录
     */
    fun getWechatUserInfo(code: String) {
        request({
            val tokenBean = HttpCall.toAwait(
                RequestBuilder.post(SpHelper.loginUrl("code")).addParam("authorizationCode", code),
                JsonConverter<TokenBean>(typeOf<TokenBean>().javaType)
            ).await()
            // The token is saved, the login published and the VIP check run only when unionid is
            // non-empty. Otherwise nothing is published.
            if (!TextUtils.isEmpty(tokenBean.thirdResult.unionid)) {
                AppSettings.setToken(tokenBean.token)
                wechatLoginInfo.value = tokenBean.thirdResult
                checkIsVip()
            }
        }, {}, promptOrErrorState = true)
    }

    /**
     * 抖音授权登录
     */
    fun getDouyinUserInfo(code: String) {
        request({
            val tokenBean = HttpCall.toAwait(
                RequestBuilder.post(SpHelper.loginUrl("dycode")).addParam("authorizationCode", code),
                JsonConverter<TokenBean>(typeOf<TokenBean>().javaType)
            ).await()
            // data is asserted non-null, so a response without it throws inside the request block
            // before any token is saved.
            if (!TextUtils.isEmpty(tokenBean.thirdResult.data!!.union_id)) {
                AppSettings.setToken(tokenBean.token)
                douyinLoginInfo.value = tokenBean.thirdResult.data!!
                checkIsVip()
            }
        }, {}, promptOrErrorState = true)
    }

    /**
     * 检查App版本
     */
    fun checkAppVersion() {
        request({
            val versionBean = HttpCall.toAwait(
                RequestBuilder.get(SpHelper.appUrl("dict/data/type/android_update")),
                JsonConverter<MutableList<VersionBean>>(typeOf<List<VersionBean>>().javaType)
            ).await()
            // The whole version list is published; choosing which entry applies is left to
            // observers.
            appVersions.value = versionBean
        }, {}, promptOrLoadingState = true, promptOrErrorState = true, loadingMessage = "正在检测更新…")
    }

    /**
     * 获取题库更新信息
     */
    fun getQuestionInfo() {
        viewModelScope.launch {
            try {
                // Both the success path and the catch path post a dismiss, so the dialog shown
                // here is closed either way.
                loadingChange.showDialog.postValue("请稍后…")
                val versions = await(
                    HttpCall.toAwait(
                        RequestBuilder.get(SpHelper.dbUrl("dict/data/type/update_db")),
                        JsonConverter<MutableList<VersionBean>>(typeOf<List<VersionBean>>().javaType)
                    ), this@launch
                )
                // The list is set only after the awaited call completes; a failure skips this line
                // and goes to dealException.
                dbVersions.value = versions.await()
                loadingChange.dismissDialog.postValue(false)
            } catch (e: Throwable) {
                loadingChange.dismissDialog.postValue(false)
                dealException(e)
            }

        }
    }

    /**
     * 获取用户状态
     */
    fun getMainData() {
        // Unlike getQuestionInfo, no loading dialog is shown. Failures go straight to
        // dealException.
        viewModelScope.launch {
            try {
                val vipInfo = await(
                    HttpCall.toAwait(
                        RequestBuilder.get(SpHelper.userUrl("info/vipInfo")),
                        JsonConverter<VipVerifyBean>(typeOf<VipVerifyBean>().javaType)
                    ), this@launch
                )
                // vipInfos is inherited from BaseViewModel and receives the parsed VipVerifyBean.
                vipInfos.value = vipInfo.await()
            } catch (e: Throwable) {
                dealException(e)
            }
        }
    }
}
