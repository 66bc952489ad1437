/*
 * Sells a VIP package or accepts an activation code, then finishes with a result for the screen
 * that launched it. initView shows the user and asks ActiveCodeModel for packages, and
 * createObserver reacts to the model's LiveData by picking the package that matches the stored VIP
 * status, which fills the prices and productCode. The pay button only works once the agreement box
 * is checked; it requests an order whose result is turned into JSON and handed to AlipayHelper.
 * Back, payment success and activation each finish with the intent's "type" extra plus a "code":
 * "-1", "" or the entered activation code.
 */
package com.prironor.sdjk.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import app.core.AlipayHelper
import app.core.AppSettings
import app.util.ActivityNavigator
import app.util.IntentHelper.withExtras

import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.ActivityActiveCodeLayoutBinding
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.DialogActionListener
import com.prironor.sdjk.dialog.InputDialog
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.ActiveCodeModel
import com.prironor.sdjk.widget.shadowlayout.ShadowLayout

import io.reactivex.rxjava3.disposables.Disposable

import rxhttp.wrapper.utils.GsonUtil

/**
 * 激活码页面
 */
class ActiveCodeActivity : BaseVmDbActivity<ActiveCodeModel, ActivityActiveCodeLayoutBinding>(),DialogActionListener {

    /**
     * Binds the view model, fills the user's avatar and name, wires the clicks and then requests
     * packages; the prices only appear once tcPackageModel emits.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarConfig(true) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.gray_background).fitsSystemWindows(true).init()
        }
        mDatabind.viewmodel = mViewModel
        val user = AppSettings.getUser()
        // With no saved user, the avatar and name keep the view model's defaults.
        user?.let {
            mViewModel.userAva.value = it.headimgurl
            mViewModel.userName.set(it.nickname)
        }
        val tv = findViewById<TextView>(R.id.originPriceTv)!!
        tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        setClickListener()
        // The result arrives through the tcPackageModel observer in createObserver, not as a
        // return value.
        mViewModel.tcPackage()
    }


    private fun setClickListener() {
        mDatabind.apply {
            // This mirrors the checkbox into agreementChecked, which the pay button reads instead
            // of querying the view.
            cbAgreement.setOnCheckedChangeListener { _, isChecked ->
                agreementChecked = isChecked
            }

            // activityWR is dereferenced with !!, so the tap throws if the reference has been
            // cleared.
            agreement.setOnClickListener { view -> openServiceAgreement(activityWR.get()!!) }

            findViewById<ShadowLayout>(R.id.discountPriceSl)!!.setOnClickListener {
                // The entered code comes back through onInput, because this activity is the
                // dialog's listener.
                showActivationDialog()
            }

            findViewById<ShadowLayout>(R.id.wxPaySl)!!.setOnClickListener {
                if (!agreementChecked) {
                    showMessage("请先勾选服务协议")
                    return@setOnClickListener
                }
                // productCode stays an empty string until the package observer finds a matching
                // entry, so a tap before that passes "".
                mViewModel.toPay(productCode)
            }
            //返回
            findViewById<FrameLayout>(R.id.flBack)!!.setOnClickListener {
                // The launching intent must carry a "type" extra, or !! throws; "-1" tells the
                // caller nothing was bought or activated.
                val type = intent.getStringExtra("type")!!
                ActivityNavigator.finishWithResult(this@ActiveCodeActivity, "type" to type, "code" to "-1")
            }

            findViewById<TextView>(R.id.rechargePhoneTv)!!.setOnClickListener {
                val tv =  it as TextView
                // Dashes are stripped before dialing, e.g. "400-123-4567" becomes "4001234567".
                dialPhone(tv.text.toString().replace("-",""))
            }
        }
    }

    /**
     * 条款是否选中
     */
    private var agreementChecked = false

    /**
     * 拨打电话
     */
    fun dialPhone(phoneNum : String){
        // With no ready SIM, the tap does nothing and shows no message.
        if(isSimReady()){
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // without the user.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phoneNum")
            intent.data = data
            startActivity(intent)
        }
    }


    /**
     * 判断运营商sim卡
     */
    fun isSimReady() : Boolean{
        val mTelephonyMgr : TelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return mTelephonyMgr.simState == TelephonyManager.SIM_STATE_READY
    }



    /**
     * The dialog width is 80% of the screen, e.g. 1080 px wide gives 864 px.
     */
    private fun showActivationDialog() {
        InputDialog.Builder(activityWR.get() as Context)
            .setWidth((QMUIDisplayHelper.getScreenWidth(activityWR.get() as Context) * 0.8).toInt())
            .setGravity(Gravity.CENTER)
            .setTheme(androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
            .setHint("请输入激活码")
            .setListener(this)
            .show()
    }

    private fun openServiceAgreement(activity: Activity) {
        activity.startActivity(
            withExtras(
                Intent(activity, HtmlLoadDetailActivity::class.java),
                "titleName" to "服务协议",
                "url" to "https://terms.example/service.html"
            )
        )
        // The custom transition must follow startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    /**
     * 订阅内容
     */
    private var subscription: Disposable? = null

    /**
     * 发起支付
     */
    private fun startPayment(result: String?) {
        // A null order string starts no payment.
        result?.let {
            // The disposable is kept so onDestroy can cancel the callbacks, which touch this
            // activity.
            subscription = AlipayHelper(this)
                .pay(it).subscribe(
                    { pay ->
                        if (pay) {
                            showMessage("支付成功")
                            val type = intent.getStringExtra("type")!!
                            // On success the caller gets an empty "code", which sets it apart from
                            // "-1" (back) and from an activation code.
                            ActivityNavigator.finishWithResult(this, "type" to type, "code" to "")
                        } else {
                            showMessage("支付失败")
                        }
                    },
                    { e -> showMessage(e.message.toString()) })
        }
    }

    /**
     * 激活码
     */
    private var activeCode : String = ""

    /**
     * 支付码
     */
    private var productCode : String = ""

    /**
     * 关联ViewMode显示
     */
    override fun createObserver() {
        mViewModel.apply {
            /**
             * 套餐
             */
            tcPackageModel.observe(this@ActiveCodeActivity){
                // Only the statuses "0" and "2" pick a package; any other value leaves the price
                // views and productCode unchanged.
                val vip = AppSettings.getVipStatus()
                if (vip == "0") {
                    for (version in it) {
                        if(version.dictLabel == "sdjk_sp_vip"){
                            mDatabind.price.text = version.remark
                            productCode = version.dictCode
                            // dictValue "98,68" shows an original price of "98元" and a discount of
                            // "68元"; for "98," the discount text stays as it was, and a value with
                            // no comma changes neither.
                            if(version.dictValue.contains(",")){
                                val splitS = version.dictValue.split(",")
                                mDatabind.originPriceTv.text = splitS[0] + "元"
                                if(!TextUtils.isEmpty(splitS[1])){
                                    mDatabind.discountPriceTv.text = splitS[1] + "元"
                                }
                            }
                            // Only the first entry whose label matches is used.
                            break
                        }
                    }
                } else if (vip == "2") {
                    for (version in it) {
                        if(version.dictLabel == "sdjk_up_sp_vip"){
                            mDatabind.price.text = version.remark
                            productCode = version.dictCode
                            // This parses the same way as the "sdjk_sp_vip" branch above, but for
                            // the other label.
                            if(version.dictValue.contains(",")){
                               val splitS = version.dictValue.split(",")
                                mDatabind.originPriceTv.text = splitS[0] + "元"
                                if(!TextUtils.isEmpty(splitS[1])){
                                    mDatabind.discountPriceTv.text = splitS[1] + "元"
                                }
                            }
                            break
                        }
                    }
                }

            }


            activeCodeResult.observe(this@ActiveCodeActivity) { it ->
                showMessage(it)
                // activeCode was stored in onInput before the request, so the caller receives the
                // code that succeeded.
                val type = intent.getStringExtra("type")!!
                ActivityNavigator.finishWithResult(this@ActiveCodeActivity, "type" to type, "code" to activeCode)
            }

            payOrderResult.observe(this@ActiveCodeActivity) {
                try {
                    // The order object is sent to AlipayHelper as a JSON string; errors in
                    // serialization or in setting up the payment land in the catch below.
                    startPayment(GsonUtil.buildGson().toJson(it))
                } catch (e: Exception) {
                    showMessage("支付订单异常， 请稍后再试")
                }
            }

            configValue.observe(this@ActiveCodeActivity) {

            }
        }
    }

    override fun onInput(dialog: BaseDialog?, k: String?) {
        // This covers both null and an empty string, so the !! below cannot fail.
        if(TextUtils.isEmpty(k)){
            showMessage("请输入激活码")
            return
        }
        activeCode = k!!
        // The outcome comes back through the activeCodeResult observer.
        mViewModel.toActiveCode(activeCode)
    }

    override fun getLayoutId(): Int = R.layout.activity_active_code_layout


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a late payment result from showing messages or finishing this activity
        // after it is destroyed.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key returns the same "-1" result as the on-screen back button; other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val type = intent.getStringExtra("type")!!
            ActivityNavigator.finishWithResult(this, "type" to type, "code" to "-1")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
