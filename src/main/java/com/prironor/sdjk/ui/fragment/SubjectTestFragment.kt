/*
 * Builds the practice screen for one driving-test subject, plays that subject's video in a child
 * fragment and routes menu taps to exercise, exam and web pages. Most menu flows pass three
 * callbacks to token2Jump. On success they store a code in menuChoice and ask MainActivity to
 * refresh the VIP status. The target screen opens only later, when createObserver receives a
 * VipStatusEvent with status "1" and reads that code, while two flows and the web pages start
 * their activity at once. The other callbacks either run checkActivation, which asks for an
 * activation code or uses the stored invite code, or send the user to the login tab.
 */
package com.prironor.sdjk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import auth.token2Jump
import com.drake.channel.receiveEvent
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.FrgSubjectTestLayoutBinding
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.DialogActionListener
import com.prironor.sdjk.dialog.DialogUtils
import com.prironor.sdjk.dialog.InputDialog
import com.prironor.sdjk.ui.activity.ClassifyExerciseActivity
import com.prironor.sdjk.ui.activity.CollectAndErrorQuestionActivity
import com.prironor.sdjk.ui.activity.ExcellentExerciseActivity
import com.prironor.sdjk.ui.activity.HtmlExamPageActivity
import com.prironor.sdjk.ui.activity.HtmlLoadDetailActivity
import com.prironor.sdjk.ui.activity.MainActivity
import com.prironor.sdjk.ui.activity.PlacesProjectActivity
import com.prironor.sdjk.ui.activity.SecretBeforeExamActivity
import com.prironor.sdjk.ui.activity.SimulateExercisePrepareActivity
import com.prironor.sdjk.ui.activity.SimulateExerciseResultListActivity
import com.prironor.sdjk.ui.activity.TechExpActivity
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.SubjectTestModel
import app.core.AppSettings
import app.event.VipStatusEvent
import kotlinx.coroutines.Job
import app.util.IntentHelper
import app.util.UiUtil
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Implements DialogActionListener so the InputDialog opened in checkActivation reports back
 * through onCancel and onInput on this fragment.
 */
class SubjectTestFragment : BaseVmDbFragment<SubjectTestModel, FrgSubjectTestLayoutBinding>(),
    DialogActionListener {
    companion object {

        /**
         * Stores the subject key in the arguments so initView can read it. initView handles
         * "subject_1" and "subject_4"; any other value gets subjectCode "1" and no video.
         */
        fun newInstance(subject: String): SubjectTestFragment {
            val args = Bundle()
            args.putString("subject", subject)
            val fragment = SubjectTestFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Holds the VipStatusEvent subscription made in createObserver so onDestroy can cancel it.
     */
    private var job: Job? = null
    /**
     * Overwritten from the arguments in initView, then sent as the subject extra and checked by
     * menu choice "5".
     */
    private var subject = "subject_1"
    var type = "1"
    /**
     * Refilled from UiUtil.carTypeKey() just before each navigation in createObserver, so it
     * reflects the car type at the time of the event, not at creation.
     */
    var carType = ""
    /**
     * Derived from subject in initView and compared with the app-wide subjectType in
     * createObserver to decide whether this instance acts on an event.
     */
    private var subjectCode = "1"

    /*fragment嵌套fragment的生命周期, 请使用childFragmentManager*/
    private val childManager: FragmentManager by lazy { childFragmentManager }

    // 科目一显示的视频
    private val practiceVideoFragment: VideoFragment by lazy { VideoFragment.newInstance(1) }

    // 科目四显示的视频
    private val examVideoFragment: VideoFragment by lazy { VideoFragment.newInstance(4) }

    /**
     * Set to "1" through "7" by the ClickHandler flows before the VIP refresh. The initial "-1"
     * matches no branch in createObserver, so an event arriving before any tap opens nothing. The
     * value is not reset after a screen opens.
     */
    var menuChoice = "-1"

    override fun getLayoutId(): Int {
        return R.layout.frg_subject_test_layout
    }

    /**
     * 设置 menuChoice 的 start…Flow 记录所选菜单并刷新会员状态, 跳转在 createObserver 中收到会员事件后进行
     */
    inner class ClickHandler {
        /**
         * 会员校验后打开 SecretBeforeExamActivity
         */
        fun startSecretBeforeExamFlow() {
            // The screen does not open here. menuChoice must be set before refreshVipStatus so the
            // VipStatusEvent it leads to finds the choice in createObserver. The same holds for
            // every flow that sets menuChoice.
            token2Jump(onSuccess = {
                menuChoice = "7"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 线上商城
         */
        fun startOnlineShopFlow() {
            // Code "6" leads to the web exam page that createObserver builds, and that page opens
            // only when a stored user record exists.
            token2Jump(onSuccess = {
                menuChoice = "6"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 必看技巧
         */
        fun openMustReadPage() {
            // URLEncoder.encode without a charset uses the platform default, which is UTF-8 on
            // Android, so the title goes into the query as percent-encoded UTF-8 bytes.
            val str = "学车必看"
            val urlTarget = "https://docs.sample-h5.example/marked?markdown=${URLEncoder.encode(str)}&navbar=false"
            // safeContext is cast to Activity for the slide animation, so the fragment must be
            // attached to an Activity when this runs or the cast fails.
            safeContext.startActivity(
                IntentHelper.withExtras(
                    Intent(safeContext, HtmlLoadDetailActivity::class.java), *arrayOf(
                        "titleName" to str,
                        "url" to urlTarget
                    )
                )
            )
            (safeContext as Activity).overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_out_left
            )
        }

        /**
         * 考前须知
         */
        fun openExamNoticePage() {
            val str = "考前须知"
            // Here the markdown value is already percent-encoded in the literal, so no runtime
            // encoding happens, unlike openMustReadPage.
            val urlTarget = "https://docs.sample-h5.example/marked?markdown=%E8%80%83%E5%89%8D%E9%A1%BB%E7%9F%A5&navbar=false"
            safeContext.startActivity(
                IntentHelper.withExtras(
                    Intent(safeContext, HtmlLoadDetailActivity::class.java), *arrayOf(
                        "titleName" to str,
                        "url" to urlTarget
                    )
                )
            )
            (safeContext as Activity).overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_out_left
            )
        }

        /**
         * 技术详解
         */
        fun openTechExpPage() {
            // Opens without any login or VIP check, like the two page openers above. The empty
            // vararg adds no extras.
            requireActivity().startActivity(IntentHelper.withExtras(
                Intent(requireActivity(), TechExpActivity::class.java), *arrayOf()
            )
            )
            // overridePendingTransition is called right after startActivity so the new screen
            // slides in from the right as the old one leaves to the left.
            requireActivity().overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_out_left
            )
        }

        /**
         * 会员校验后打开 ExcellentExerciseActivity
         */
        fun startExcellentExerciseFlow() {
            // Code "1" makes createObserver open ExcellentExerciseActivity with type "4".
            token2Jump(onSuccess = {
                menuChoice = "1"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 巩固错题
         */
        fun startCollectErrorFlow() {
            // This screen opens directly on success without the VIP event round trip used by the
            // flows that set menuChoice.
            token2Jump(onSuccess = {
                safeContext.startActivity(
                    IntentHelper.withExtras(
                        Intent(safeContext, CollectAndErrorQuestionActivity::class.java), *arrayOf()
                    )
                )
                (safeContext as Activity).overridePendingTransition(
                    R.anim.slide_from_right,
                    R.anim.slide_out_left
                )
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 会员校验后打开 PlacesProjectActivity (type 1)
         */
        fun startPlacesProjectOneFlow() {
            // Code "2" opens PlacesProjectActivity with type "1". startPlacesProjectTwoFlow uses
            // code "4" to open the same activity with type "2".
            token2Jump(onSuccess = {
                menuChoice = "2"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 分类练习
         */
        fun startClassifyExerciseFlow() {
            // Code "3" makes createObserver open ClassifyExerciseActivity with type "3".
            token2Jump(onSuccess = {
                menuChoice = "3"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 会员校验后打开 PlacesProjectActivity (type 2)
         */
        fun startPlacesProjectTwoFlow() {
            token2Jump(onSuccess = {
                menuChoice = "4"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 模拟考试
         */
        fun startSimulateExamFlow() {
            // Code "5" opens SimulateExercisePrepareActivity, but only when subject is subject_1
            // or subject_4.
            token2Jump(onSuccess = {
                menuChoice = "5"
                (requireActivity() as MainActivity).refreshVipStatus(false)
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }

        /**
         * 模拟历史
         */
        fun startSimulateResultFlow() {
            // Like startCollectErrorFlow, the result list opens inside the success callback with
            // no VIP event round trip.
            token2Jump(onSuccess = {
                safeContext.startActivity(
                    IntentHelper.withExtras(
                        Intent(safeContext, SimulateExerciseResultListActivity::class.java),
                        *arrayOf()
                    )
                )
                (safeContext as Activity).overridePendingTransition(
                    R.anim.slide_from_right,
                    R.anim.slide_out_left
                )
            }, outOfMemberTime = {
                checkActivation()
            }, whenNotLogin = {
                navigateToLogin()
            })
        }
    }

    /**
     * Every flow uses this as its not-logged-in callback. After the message it switches
     * MainActivity to tab 1, and the cast requires the fragment to be hosted by MainActivity.
     */
    private fun navigateToLogin() {
        showMessage("您尚未登录, 请先登录")
        (activity as MainActivity).selectTab(1)
    }

    fun checkActivation() {
        // loadTcPackage runs first on every call, before the invite code is checked.
        with(requireActivity() as MainActivity) {
            loadTcPackage()
        }
        // The dialog is shown only when no invite code is stored, whether it is null or empty. Its
        // width is 90% of the screen, so a 1080 px screen gives 972 px. This fragment is the
        // listener, and a stored code skips the dialog entirely.
        if (TextUtils.isEmpty(AppSettings.getInviteCode())) {
            // 没有邀请码时弹出激活码输入框
            InputDialog.Builder(requireActivity())
                .setWidth((QMUIDisplayHelper.getScreenWidth(safeContext) * 0.9).toInt()).setGravity(Gravity.CENTER)
                .setAnimStyle(2131951912)
                .setListener(this)
                .show()
        } else {
            with(requireActivity() as MainActivity) {
                // The same stored invite code checked above is read again and handed to
                // MainActivity for activation.
                activateByInvite(AppSettings.getInviteCode())
            }
        }
    }

    /**
     * Cancelling hands the dialog to DialogUtils.attach together with this fragment; no activation
     * is attempted.
     */
    override fun onCancel(dialog: BaseDialog) {
        DialogUtils.attach(this, dialog)
    }

    override fun onInput(dialog: BaseDialog?, text: String?) {
        // 非空校验
        if (TextUtils.isEmpty(text)) {
            // TextUtils.isEmpty is true for both null and "", so on either one the dialog is left
            // open and the user can type again.
            showMessage("请输入激活码")
            return
        }
        // Reached only with non-empty text, which is why text!! below cannot throw. dialog is
        // nullable, so dismiss is skipped when it is null.
        dialog?.dismiss()
        with(activity as MainActivity) {
            activateCode(text!!)
        }
    }

    override fun createObserver() {
        // receiveEvent is scoped to viewLifecycleOwner, and the returned Job is kept in job so it
        // can be cancelled.
        job = viewLifecycleOwner.receiveEvent<VipStatusEvent> {
            // Each instance reacts only when the app-wide subjectType equals its own subjectCode.
            // For example, with subjectType "1" an instance made for subject_4 (code "4") ignores
            // the event, so only one subject's flow navigates.
            if (subjectCode == SDApplication.appViewModelInstance.subjectType.value) {
                // Any status other than "1" shows the not-VIP message instead, whatever menuChoice
                // holds.
                if (it.status == "1") {
                    when (menuChoice) {
                        "1" -> {
                            // Branches "1" to "4" read the car type afresh and pass subject,
                            // carType and a fixed type value to their target activity.
                            carType = UiUtil.carTypeKey()
                            safeContext.startActivity(
                                IntentHelper.withExtras(
                                    Intent(
                                        safeContext,
                                        ExcellentExerciseActivity::class.java
                                    ), *arrayOf(
                                        "subject" to subject,
                                        "carType" to carType,
                                        "type" to "4"
                                    )
                                )
                            )
                            (safeContext as Activity).overridePendingTransition(
                                R.anim.slide_from_right,
                                R.anim.slide_out_left
                            )
                        }
                        "2" -> {
                            carType = UiUtil.carTypeKey()
                            safeContext.startActivity(
                                IntentHelper.withExtras(
                                    Intent(
                                        safeContext,
                                        PlacesProjectActivity::class.java
                                    ), *arrayOf(
                                        "subject" to subject,
                                        "carType" to carType,
                                        "type" to "1"
                                    )
                                )
                            )
                            (safeContext as Activity).overridePendingTransition(
                                R.anim.slide_from_right,
                                R.anim.slide_out_left
                            )
                        }
                        "3" -> {
                            carType = UiUtil.carTypeKey()
                            safeContext.startActivity(
                                IntentHelper.withExtras(
                                    Intent(
                                        safeContext,
                                        ClassifyExerciseActivity::class.java
                                    ), *arrayOf(
                                        "subject" to subject,
                                        "carType" to carType,
                                        "type" to "3"
                                    )
                                )
                            )
                            (safeContext as Activity).overridePendingTransition(
                                R.anim.slide_from_right,
                                R.anim.slide_out_left
                            )
                        }
                        "4" -> {
                            carType = UiUtil.carTypeKey()
                            safeContext.startActivity(
                                IntentHelper.withExtras(
                                    Intent(
                                        safeContext,
                                        PlacesProjectActivity::class.java
                                    ), *arrayOf(
                                        "subject" to subject,
                                        "carType" to carType,
                                        "type" to "2"
                                    )
                                )
                            )
                            (safeContext as Activity).overridePendingTransition(
                                R.anim.slide_from_right,
                                R.anim.slide_out_left
                            )
                        }
                        "5" -> {
                            carType = UiUtil.carTypeKey()
                            // Both subject branches start the same activity with the same
                            // condition extra. A subject other than subject_1 or subject_4 opens
                            // nothing.
                            if (subject == "subject_1") {
                                safeContext.startActivity(
                                    IntentHelper.withExtras(
                                        Intent(
                                            safeContext,
                                            SimulateExercisePrepareActivity::class.java
                                        ), *arrayOf(
                                            "condition" to carType
                                        )
                                    )
                                )
                                (safeContext as Activity).overridePendingTransition(
                                    R.anim.slide_from_right,
                                    R.anim.slide_out_left
                                )
                            } else if (subject == "subject_4") {
                                safeContext.startActivity(
                                    IntentHelper.withExtras(
                                        Intent(
                                            safeContext,
                                            SimulateExercisePrepareActivity::class.java
                                        ), *arrayOf(
                                            "condition" to carType
                                        )
                                    )
                                )
                                (safeContext as Activity).overridePendingTransition(
                                    R.anim.slide_from_right,
                                    R.anim.slide_out_left
                                )
                            }
                        }
                        "6" -> {
                            // Maps the app-wide carType to a model name: "1" to cart, "2" to bus,
                            // "3" to truck, "4" to mtc. Any other value keeps the default "cart".
                            var model = "cart"
                            when (SDApplication.appViewModelInstance.carType.value) {
                                "1" -> {
                                    model = "cart"
                                }
                                "2" -> {
                                    model = "bus"
                                }
                                "3" -> {
                                    model = "truck"
                                }
                                "4" -> {
                                    model = "mtc"
                                }
                            }
                            // With no stored user nothing opens and no message is shown.
                            val user = AppSettings.getUser()
                            if (user != null) {
                                val name = user.nickname
                                // The nickname is URL-decoded and then re-encoded for the query.
                                // For example, "a+b" decodes to "a b" and encodes back to "a+b".
                                val decode: String = URLDecoder.decode(
                                    name,
                                    Charset.forName("UTF-8").name()
                                )

                                // The name and the avatar URL are encoded for the query. The
                                // subject part is the raw subjectType value, for example "1" or "4".
                                val url = "https://exam.sample-h5.example/#/exam/begin?username=" + URLEncoder.encode(decode, "UTF-8") +
                                        "&subject=" + SDApplication.appViewModelInstance.subjectType.value +
                                        "&model=" + model +
                                        "&headimg=" + URLEncoder.encode(user.headimgurl.orEmpty(), "UTF-8")
                                // The title extra is the fixed online-shop label for every
                                // subject. orientation "1" goes along with the built URL.
                                safeContext.startActivity(
                                    IntentHelper.withExtras(
                                        Intent(
                                            safeContext,
                                            HtmlExamPageActivity::class.java
                                        ), *arrayOf(
                                            "orientation" to "1",
                                            "titleName" to "线上商城",
                                            "url" to url
                                        )
                                    )
                                )
                                (safeContext as Activity).overridePendingTransition(
                                    R.anim.slide_from_right,
                                    R.anim.slide_out_left
                                )
                            }
                        }
                        "7" -> {
                            // Unlike the other branches, this one uses requireActivity() directly
                            // instead of safeContext, which throws if the fragment is detached.
                            requireActivity().startActivity(
                                IntentHelper.withExtras(
                                    Intent(
                                        requireActivity(),
                                        SecretBeforeExamActivity::class.java
                                    ), *arrayOf()
                                )
                            )
                            requireActivity().overridePendingTransition(
                                R.anim.slide_from_right,
                                R.anim.slide_out_left
                            )
                        }
                    }
                } else {
                    // Shown for a matching subject whenever the refreshed status is not "1", so no
                    // menu choice opens for non-VIP users.
                    showMessage("您还不是VIP, 不能进入")
                }
            }
        }
    }

    /**
     * job is null when createObserver never ran, and the safe call skips the cancel in that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The subscription ends with the view it was made for; a new view makes its own.
        job?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The click handler is bound before subject is read. Its flows read subject only later,
        // inside the event handler.
        mDatabind.setClick(ClickHandler())
        // getString with a default returns "subject_1" when the key is missing, but the !! still
        // throws if arguments is null. The fragment must therefore be created through newInstance
        // or given arguments.
        subject = arguments?.getString("subject", "subject_1")!!
        // "subject_4" gives "4"; every other value, including "subject_1", gives "1".
        subjectCode = if (subject == "subject_4") "4" else {
            if (subject == "subject_1") "1" else "1"
        }
        // One transaction first removes the video fragment that does not belong to this subject,
        // then shows or adds the one that does.
        val transaction = childManager.beginTransaction()
        // Checking isAdded creates each lazy video fragment on first access, even the one that is
        // never added.
        if (practiceVideoFragment.isAdded && subject != "subject_1") transaction.remove(practiceVideoFragment)
        if (examVideoFragment.isAdded && subject != "subject_4") transaction.remove(examVideoFragment)
        // If the matching fragment is already added it is only shown. Otherwise it is added to
        // f_video_container, and for other subjects the container stays empty.
        if (subject == "subject_4") {
            if (examVideoFragment.isAdded) {
                transaction.show(examVideoFragment)
            } else {
                transaction.add(
                    R.id.f_video_container, examVideoFragment
                )
            }
        } else if (subject == "subject_1") {
            if (practiceVideoFragment.isAdded) {
                transaction.show(practiceVideoFragment)
            } else {
                transaction.add(
                    R.id.f_video_container, practiceVideoFragment
                )
            }
        }
        // commitAllowingStateLoss lets the commit run even after the host has saved its state, at
        // the cost that this change may be missing after a restore.
        transaction.commitAllowingStateLoss()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoad() {}
}
