/*
 * Shows one question of a practice session hosted by TrainExerciseActivity: the numbered title
 * with icons, an optional image, the option list, and an explanation panel with rating, correct
 * rate, video cover and audio. The host activity owns all shared state: the question objects, the
 * map of selected answers, the audio player and the collect/error DAO; each method looks its
 * question up by questionIndex instead of keeping a copy. Question fields such as isDone, isRight
 * and videoUrl are changed in place, so other pages in the activity see the changes. Choosing an
 * option marks the question done, stores the selection in the activity, scores it through
 * onAnswerChosen (which writes the error/collect table and may move to the next page), then loads
 * the explanation video. onAttach must run before initView, and initView must run before the
 * adapter-dependent methods, which otherwise find optionAdapter null.
 */
package com.prironor.sdjk.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drake.channel.sendEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.FrgQuestionLayoutBinding
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.DialogOpenListener
import com.prironor.sdjk.dialog.SkillExplainDialog
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao
import com.prironor.sdjk.model.bean.OptionData
import com.prironor.sdjk.ui.activity.ActiveCodeActivity
import com.prironor.sdjk.ui.activity.BigImageActivity
import com.prironor.sdjk.ui.activity.TrainExerciseActivity
import com.prironor.sdjk.ui.activity.VideoPlayerActivity
import com.prironor.sdjk.ui.adapter.OptionAdapter
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.QuestionModel
import com.prironor.sdjk.utils.GhostFragment
import app.core.AppSettings
import model.CollectOrErrorQuestionModel
import app.event.ActivateSuccessEvent
import app.ext.applyTextSize
import app.ext.setupRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.query.Query
import app.player.MusicPlayer
import theme.AppTheme
import theme.DarkTheme
import theme.LightTheme
import app.util.ActivityNavigator
import app.util.Clock
import app.util.IntentHelper
import app.util.LoginPrefs
import app.util.SpanUtil
import app.util.UiUtil

/**
 * 做题页
 */
class QuestionFragment : BaseVmDbFragment<QuestionModel, FrgQuestionLayoutBinding>(),
    DialogOpenListener {

    /**
     * Host activity, set in onAttach. Every question lookup, audio call and DAO access goes
     * through it, so nothing here may run before attachment.
     */
    lateinit var mCurActivity: TrainExerciseActivity
    /**
     * Receives 1 for a right answer and 0 for a wrong one from onAnswerChosen; set to null in
     * onDestroyView.
     */
    private var answerListener: AnswerListener? = null
    /**
     * Created only in initView, and only when the question's opts contain "-"; otherwise it stays
     * null.
     */
    var optionAdapter: OptionAdapter? = null
        private set
    /**
     * Backing list for OptionAdapter, cleared and refilled in initView with one entry per
     * "-"-separated option.
     */
    private val options: MutableList<OptionData> = mutableListOf()
    /**
     * Read from the arguments in initView. It is the key into the activity's selected-answers map,
     * and index + 1 is the number printed before the title, so index 0 shows "1、".
     */
    var questionIndex: Int = 0
        private set
    /**
     * Last applied theme, compared by id in applyTheme to skip repeat work; set to null in
     * onDetach.
     */
    private var appTheme: AppTheme? = null
    /**
     * Kept so dismissSkillDialog can close the dialog opened by showSkillDialog.
     */
    private var skillDialog: BaseDialog? = null
    /**
     * Chosen once in initView from the answer format and reused whenever highlightTitle rebuilds
     * the title.
     */
    private var markResId = 0
    /**
     * 0 means no badge; set to the new-question drawable when isNew is "1".
     */
    private var newBadgeResId = 0

    /**
     * Parent of every coroutine launched on scope. onDestroyView cancels only its children, so the
     * scope still works if the view is created again.
     */
    private val job = Job()
    /**
     * Runs on Dispatchers.Default; each launch switches to Main with withContext before touching
     * views.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    companion object {
        // Most recently created fragment from newInstance; onDestroyView sets it back to null.
        var instance: QuestionFragment? = null
        // Bundle key under which newInstance stores the index and initView reads it back.
        val CUR_INDEX_KEY = "MCURINDEX"
        // Passing the index through arguments lets it survive the fragment being recreated by the
        // FragmentManager, which restores arguments but not fields.
        fun newInstance(index: Int): QuestionFragment {
            val questionFragment = QuestionFragment()
            instance = questionFragment
            val args = Bundle()
            args.putInt(CUR_INDEX_KEY, index)
            questionFragment.arguments = args
            return questionFragment
        }
    }

    /**
     * Opening the skill dialog turns off auto reading and stops current audio, so only the
     * explain_mp3 started by showSkillDialog is heard.
     */
    override fun onOpen(dialog: BaseDialog) {
        mCurActivity.disableAutoReadable()
        mCurActivity.stopAudio()
    }

    /**
     * On close, audio mode is set to -1, playback is stopped, and the current question's
     * explain_mp3 is played again if it exists.
     */
    override fun onClose(dialog: BaseDialog) {
        mCurActivity.setAudioMode(-1)
        mCurActivity.disableAutoReadable()
        mCurActivity.stopAudio()
        val q = mCurActivity.getQuestion(questionIndex)
        q?.explain_mp3?.let { mCurActivity.playSingleUrl(it) }
    }

    /**
     * The arguments!! means the fragment must be built through newInstance. Steps run in order:
     * bindings, collect state, image, title, answered state, options with their click handlers,
     * then registration with the activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setListener(ClickHandler())
        questionIndex = arguments?.getInt(CUR_INDEX_KEY)!!
        // 从activity里面拿到相关的试题
        val q = mCurActivity.getQuestion(questionIndex)

        // Submission is enabled only when the session is not timed.
        mViewModel.submitEnabled.set(!mCurActivity.isTimed())

        // 查询当前试题是否已经收藏过了
        try {
            // Filters rows for this question with QuestionIsCollect equal to "1"; any match
            // selects the collect icon. If the query throws, the icon keeps its layout default.
            val queryList = queryRecords(CollectOrErrorQuestionModelDao.Properties.QuestionIsCollect).list()
            mDatabind.collectIcon.isSelected = queryList.size > 0
        } catch (e: Exception) {

        }

        resetExplain()
        // Image questions show closeIcon. A url containing "gif" is replaced by image_ydt,
        // otherwise image is shown as is.
        if (!TextUtils.isEmpty(q?.image)) {
            mDatabind.closeIcon.visibility = View.VISIBLE
            if (q?.image!!.contains("gif")) {
                mViewModel.imageUrl.set(q.image_ydt)
            } else {
                mViewModel.imageUrl.set(q.image)
            }
        } else {
            mDatabind.closeIcon.visibility = View.GONE
        }

        // 预加载图文解析的音频
        if (q != null) {
            q.explainJsMp3?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    MusicPlayer.getInstance().proxyUrl(it)
                }
            }
        }
        // The answer!! makes a missing question or answer throw here, and later uses of q rely on
        // that. For example, "√" or "×" selects icon_tf_true, while "A-C" or "B" selects
        // question_selected_list.
        markResId = if (q?.answer!!.contains("√")) {
            R.drawable.icon_tf_true
        } else {
            if (q.answer!!.contains("×")) {
                R.drawable.icon_tf_true
            } else {
                R.drawable.question_selected_list
            }
        }
        // isNew must be exactly "1"; any other value, null included, gives no badge.
        val newQuesIcon = q.isNew == "1"
        newBadgeResId = if (newQuesIcon) R.drawable.question_type_newques else 0
        // 设置问题标题，支持icon
        if (q.isDone == "1") {
            if (!TextUtils.isEmpty(q.titleKeyword) && q.isRight == "0") {
                highlightTitle()
            } else {
                UiUtil.setTextWithIcons(requireContext(), mDatabind.titleText, "${(questionIndex + 1)}、${q.issue!!}", markResId, newBadgeResId)
            }
        } else {
            UiUtil.setTextWithIcons(requireContext(), mDatabind.titleText, "${(questionIndex + 1)}、${q.issue!!}", markResId, newBadgeResId)
        }
        // On TV the title keeps its layout size; only phones apply the activity's title size and
        // level.
        if (!SDApplication.appViewModelInstance.isTv.value!!) {
            applyTextSize(mDatabind.titleText, mCurActivity.getTitleSize(), mCurActivity.getTextSizeLevel())
        }
        // check当前问题是否已经做过了
        if (q.isDone == "1") {
            if (TextUtils.isEmpty(q.videoUrl)) {
                mViewModel.answerChecked.set(true)
                mViewModel.explainVideoUrl.set("")
                updateRating()
            } else {
                refreshVideo()
            }
        } else {
            mViewModel.answerChecked.set(false)
        }
        // Example: opts "A-B-C-D" with answer "A-C" marks A and C true; with answer "B" only B is
        // true. When answer is null no option is added, so the adapter gets an empty list.
        options.clear()
        if (q.opts != null && q.opts!!.contains("-")) {
            val split: List<String> = q.opts!!.split("-")
            for (ops in split) {
                val data = OptionData()
                data.setOptionText(ops)
                if (q.answer != null) {
                    if (q.answer!!.contains("-")) {
                        // 多选 , 迭代答案
                        val answerKeys: List<String> = q.answer!!.split("-")
                        data.setTrue(false)
                        for (ans in answerKeys) {
                            if (ops == ans) {
                                data.setTrue(true)
                            }
                        }

                    } else {
                        data.setTrue(ops == q.answer)
                    }
                    options.add(data)
                }
            }
            // Built after options are filled, using the activity's font size and text-size level.
            optionAdapter = OptionAdapter(options, mCurActivity.getFontSize(), mCurActivity.getTextSizeLevel())
            // The theme is applied after the adapter exists so that applyTheme can hand it to the
            // adapter.
            if (mCurActivity.isNightModeOn) {
                applyTheme(requireContext(), DarkTheme())
            } else {
                applyTheme(requireContext(), LightTheme())
            }
            // Sets the adapter's modes from isDone and review mode before the list is attached.
            refreshOptionState()
            mDatabind.optionList.setupRecyclerView(
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
                optionAdapter!!, false)
            // Only the first click counts, guarded by isDone. The chosen position is stored as a
            // one-item set in the activity map. refreshOptionState must run before
            // setSelectedPositions, because isDone is now "1" and that switches the adapter's
            // mode. The choice is then scored and the video loaded.
            optionAdapter!!.setOnItemClickListener { adapter, _, position ->

                if (q.isDone != "1") {
                    q.isDone = "1"
                    val answers: MutableSet<Int> = LinkedHashSet()
                    answers.add(position)
                    mCurActivity.getSelectedAnswers()[questionIndex] = answers
                    refreshOptionState()
                    optionAdapter!!.setSelectedPositions(answers)
                    val m = adapter.data[position] as OptionData
                    onAnswerChosen(m.isTrue)
                    refreshVideo()
                }
            }
            // Users whose VIP status is "1" can always open the video. Others get five plays
            // counted in LoginPrefs. For example, a stored count of 4 is written as 5 and the
            // video plays; the next click finds 5 and opens activation instead.
            mDatabind.explainDetail.videoCover.setOnClickListener {
                val loginSp = LoginPrefs(mCurActivity)
                // 判断是否开了VIP
                val times = loginSp.readInt(LoginPrefs.KEY_QUES_VIDEO_TIMES, 0)
                // An empty videoUrl only shows a toast, whatever the VIP status.
                if (!TextUtils.isEmpty(q.videoUrl)) {
                    if (TextUtils.equals(AppSettings.getVipStatus(), "1")) {
                        val targetUrl = q.videoUrl!!
                        val intent = Intent(requireActivity(), VideoPlayerActivity::class.java)
                        requireActivity().startActivity(
                            IntentHelper.putExtras(
                                intent,
                                *arrayOf("url" to targetUrl, "title" to "题目解析")
                            )
                        )
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay)
                    } else {
                        if (times < 5) {
                            loginSp.writeInt(LoginPrefs.KEY_QUES_VIDEO_TIMES, times + 1)
                            val targetUrl = q.videoUrl!!
                            val intent = Intent(requireActivity(), VideoPlayerActivity::class.java)
                            requireActivity().startActivity(
                                IntentHelper.putExtras(
                                    intent,
                                    *arrayOf("url" to targetUrl, "title" to "题目解析")
                                )
                            )
                            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay)
                        } else {
                            showToast("5次试看次数已满, 开通VIP可以观看剩余视频哦")
                            // 跳到激活页面
                            val act   = activity
                            if(null != act){
                                val intent = IntentHelper.putExtras(
                                    Intent(act, ActiveCodeActivity::class.java),
                                    *arrayOf("type" to "1"))
                                val fragmentManager: FragmentManager = act.supportFragmentManager
                                val ghostFragment = GhostFragment()
                                ActivityNavigator.counter++
                                ghostFragment.startForResult(ActivityNavigator.counter, intent) { result ->
                                    if ( result?.getStringExtra("type") == "1" && result.getStringExtra("code") != "-1"
                                    ) {
                                        sendEvent(ActivateSuccessEvent())
                                        mViewModel.loadingChange.showDialog.value = "请稍后"
                                        CoroutineScope(Dispatchers.Main).launch {
                                            delay(1000)
                                            mViewModel.loadingChange.dismissDialog.value = false
                                        }
                                    }
                                    fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
                                }
                                // The ghost is added after its result callback is registered.
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity state is saved.
                                fragmentManager.beginTransaction()
                                    .add(ghostFragment, GhostFragment::class.java.simpleName)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                } else {
                    showToast("视频源有误")
                }
            }

            // Does nothing when the question has no issueMp3.
            mDatabind.explainDetail.soundButton.setOnClickListener {
                if (!TextUtils.isEmpty(q.issueMp3)) {
                    // audioPlaying toggles between playing and stopping. Playback chains issueMp3
                    // then answerMp3, and answerMp3 must be non-null whenever issueMp3 is set.
                    if (mViewModel.audioPlaying.get() == true) {
                        mViewModel.audioPlaying.set(false)
                        mCurActivity.stopAudio()
                    } else {
                        // 随后播放题目朗读
                        mCurActivity.disableAutoReadable()
                        mViewModel.audioPlaying.set(true)
                        mCurActivity.playTwoUrls(q.issueMp3!!, q.answerMp3!!)
                    }
                }
            }
        }
        // Registers only after setup, so the activity can reach a fully built page by its index.
        mCurActivity.registerQuestionFragment(questionIndex)
    }

    /**
     * 回答问题
     *
     * @param isRight
     */
    fun onAnswerChosen(isRight: Boolean) {
        // A missing question is tolerated until recordAnswer, whose question?.id!! throws.
        val question = mCurActivity.getQuestion(questionIndex)
        // Tells recordAnswer whether the collect/error table changed for this answer.
        var needSave = false
        if (isRight) {
            answerListener?.onAnswer(1)
            question?.isRight = "1"
            // On a correct answer, a row flagged as an error is cleared. If the question is also
            // collected, the row stays with errorFlag "0". Otherwise deleteRecord deletes it.
            // needSave is true only when a row actually changed.
            val list = queryRecords(null).list()
            if (list.size > 0) {
                val collectOrErrorQuestionModel = list[0]
                if (collectOrErrorQuestionModel.questionIsError == "1") {
                    if (collectOrErrorQuestionModel.questionIsCollect == "1") {
                        collectOrErrorQuestionModel.questionIsError = "0"
                        mCurActivity.collectDao!!.update(collectOrErrorQuestionModel)
                    } else {
                        deleteRecord(collectOrErrorQuestionModel)
                    }
                    needSave = true
                }
            }
        } else {
            // Wrong answer: highlights title keywords if any exist, reports 0, and marks the
            // question wrong in memory before touching the table.
            if (!TextUtils.isEmpty(question?.titleKeyword)) {
                highlightTitle()
            }
            answerListener?.onAnswer(0)
            question?.isRight = "0"
            val list = queryRecords(null).list()
            // With no row yet, a new one is inserted with collect "0", error "1", the current time
            // as error timestamp and 0 as collect timestamp, plus subject, car type name and user
            // id. An existing row that is already an error leaves needSave false.
            if (list.size <= 0) {
                val collectOrErrorQuestionModel = CollectOrErrorQuestionModel()
                collectOrErrorQuestionModel.questionId = question?.id
                collectOrErrorQuestionModel.questionIssue = question?.issue
                collectOrErrorQuestionModel.questionIsCollect = "0"
                collectOrErrorQuestionModel.questionIsError = "1"
                collectOrErrorQuestionModel.timeStampError = Clock.currentTimeMillis()
                collectOrErrorQuestionModel.timeStampCollect = 0L
                collectOrErrorQuestionModel.questionKm = SDApplication.appViewModelInstance.subjectType.value!!
                collectOrErrorQuestionModel.questionCarType =
                    UiUtil.carTypeName(SDApplication.appViewModelInstance.carType.value!!)
                collectOrErrorQuestionModel.userId = AppSettings.getOpenId()
                mCurActivity.collectDao!!.insert(collectOrErrorQuestionModel)
                needSave = true
            } else {
                val error = list[0]
                if (error.questionIsError == "0") {
                    error.questionIsError = "1"
                    mCurActivity.collectDao!!.update(error)
                    needSave = true
                }
            }
        }
        mCurActivity.recordAnswer(isRight, needSave, question?.id!!)
        // The page moves on after 500 ms only when the session is timed or the answer was right,
        // and only if isAutoNext also holds. The delay runs on the main thread inside the
        // fragment's own job.
        if (mCurActivity.isTimed() || isRight) {
            // The auto-advance coroutine lives in scope, so onDestroyView cancels it if the page
            // goes first.
            if (mCurActivity.isAutoNext) {
                scope.launch {
                    withContext(Dispatchers.Main) {
                        delay(500)
                        mCurActivity.goNextPage()
                    }
                }
            }
        }
        // The answer text is shown right after the advance is scheduled, so it shows during the
        // 500 ms wait.
        updateAnswerText()
    }

    /**
     * Hides the answer text and clears it; refreshAll calls this, and initView calls it before
     * anything is shown.
     */
    fun resetExplain() {
        mViewModel.answered.set(false)
        mViewModel.correctAnswer.set("")
    }


    /**
     * True/false answers are shown as words: "×" becomes 错误 and "√" becomes 正确. Any other answer,
     * such as "A-C", is shown as stored.
     */
    private fun updateAnswerText() {
        val question = mCurActivity.getQuestion(questionIndex)
        mViewModel.answered.set(true)
        if ("×" == question?.answer) {
            mViewModel.correctAnswer.set("错误")
        } else if ("√" == question?.answer) {
            mViewModel.correctAnswer.set("正确")
        } else {
            mViewModel.correctAnswer.set(question?.answer)
        }
    }

    /**
     * Always marks the answer as checked, even when the video lookup is skipped.
     */
    private fun refreshVideo() {
        // 选择了之后更新视频源
        val q = mCurActivity.getQuestion(questionIndex)
        mViewModel.answerChecked.set(true)
        // This only runs while explainVideoUrl is empty. Once a video is found, its url and pic are
        // copied into the question, so later calls skip the lookup. An empty url leaves
        // explainVideoUrl at "", so the next call tries again. A non-numeric idYdtId makes toInt()
        // throw.
        if (TextUtils.isEmpty(mViewModel.explainVideoUrl.get()) && q != null) {
            // videoUrl 为空时按 idYdtId 查询解析视频
            if (TextUtils.isEmpty(q.videoUrl)) {
                if (!TextUtils.isEmpty(q.idYdtId)) {
                    // The lookup goes through the activity by the numeric idYdtId, and the first
                    // result is used.
                    val questionExplainVideo = mCurActivity.getVideoUrls(q.idYdtId!!.toInt())
                    // An empty result leaves explainVideoUrl unchanged, and updateRating still
                    // runs.
                    if (questionExplainVideo.isNotEmpty()) {
                        if (!TextUtils.isEmpty(questionExplainVideo[0].url)) {
                            mViewModel.explainVideoUrl.set(questionExplainVideo[0].url)
                            q.videoUrl = questionExplainVideo[0].url
                            q.videoPic = questionExplainVideo[0].pic
                            // 加载视频封面
                            Glide.with(requireContext()).load(questionExplainVideo[0].pic)
                                .placeholder(R.drawable.video_placeholder_icon).error(R.drawable.video_placeholder_icon)
                                .into(mDatabind.explainDetail.videoCover)
                        } else {
                            mViewModel.explainVideoUrl.set("")
                        }
                    }
                }
            } else {
                mViewModel.explainVideoUrl.set(q.videoUrl)
                Glide.with(requireContext()).load(q.videoPic).placeholder(R.drawable.video_placeholder_icon)
                    .error(R.drawable.video_placeholder_icon).into(mDatabind.explainDetail.videoCover)
            }
            updateRating()
        }
    }


    /**
     * 更新难度、正确率和解析
     */
    fun updateRating() {
        val q = mCurActivity.getQuestion(questionIndex)
        mViewModel.audioPlaying.set(false)
        // An empty diff shows zero stars; otherwise diff is parsed as the star count.
        if (TextUtils.isEmpty(q?.diff)) {
            mDatabind.explainDetail.ratingBar.rating = 0f
        } else {
            q?.diff?.let {
                mDatabind.explainDetail.ratingBar.rating = it.toFloat()
            }
        }

        // rate 为 0-1 的小数，显示为百分比
        if (TextUtils.isEmpty(q?.rate)) {
            mDatabind.explainDetail.rateText.text = "0%"
        } else {
            try {
                // For example, rate "0.8567" gives 85.67 and shows "85.67%". A value that does not
                // parse falls back to "0%".
                mDatabind.explainDetail.rateText.text = "${String.format("%.2f", q?.rate!!.toFloat() * 100f)}%"
            } catch (e: Exception) {
                mDatabind.explainDetail.rateText.text = "0%"
            }
        }
        // explainText is only overwritten when explain_js is present, so an empty value leaves the
        // earlier text in place.
        if (!TextUtils.isEmpty(q?.explain_js)) {
            mViewModel.explainText.set(q?.explain_js)
        }
        if (TextUtils.isEmpty(q?.explain_mp3)) {
            // The sound button shows only when explanation audio exists.
            mViewModel.hasExplainAudio.set(false)
        } else {
            mViewModel.hasExplainAudio.set(true)
        }

    }

    /**
     * Used to redraw the options and hide the answer text without rebuilding the page.
     */
    fun refreshAll() {
        refreshOptionState()
        resetExplain()
        optionAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns early when size equals the value from the adapter's getTextColor. When the
     * activity's title size is null, nothing changes.
     */
    fun updateTitleSize(size: Int) {
        // 选项的字体大小和标题字体大小同步
        if (optionAdapter != null) {
            if (size == optionAdapter!!.getTextColor()) {
                return
            }
        }
        val speed = mCurActivity.getTitleSize()
        if (speed != null) {
            applyTextSize(mDatabind.titleText, speed, size)
            optionAdapter?.setTextColor(size)
        }
    }


    /**
     * Waits 50 ms on Main, then restores the option modes, the answer text and any stored
     * selection for this index. The wait and work are cancelled with the view.
     */
    fun showAnswer() {
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(50)
                refreshOptionState()
                updateAnswerText()
                val integerListHashMap = mCurActivity.getSelectedAnswers()
                if (integerListHashMap.size > 0) {
                    if (integerListHashMap[questionIndex] != null) {
                        integerListHashMap[questionIndex]?.let {
                            optionAdapter!!.setSelectedPositions(it)
                        }
                    }
                }
            }
        }

    }


    /**
     * Reveals answers after 100 ms on Main and redraws the whole list, without using any stored
     * selection.
     */
    fun showCorrectAnswer() {
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(100)
                // 刷新所有的待可选答案
                refreshOptionState()
                updateAnswerText()
                optionAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing without explain_jq. The dialog is 80% of the screen width as given by
     * UiUtil.screenWidth; for example, 1080 gives 864. If buildSkillSpan returns null, the dialog
     * falls back to plain content.
     */
    fun showSkillDialog() {
        // 获取到当前的问题
        val q = mCurActivity.getQuestion(questionIndex)
        if (TextUtils.isEmpty(q?.explain_jq)) {
            return
        }
        val activity = mCurActivity
        var skillKey = q!!.skillKeyword
        // A question counts as answered unless its done flag is exactly "0". Only then, and only
        // with skillKeyword, is the keyword-highlighted text used. In both branches explain_mp3,
        // if any, plays 200 ms later.
        if (q.isDone != "0" && !TextUtils.isEmpty(skillKey)) {
            // 生成关键字高亮的技巧说明
            val builder = buildSkillSpan()
            val screenWidthDip = UiUtil.screenWidth(activity)
            skillDialog = if (builder == null) {

                SkillExplainDialog.Builder(activity)
                    .setListener(this)
                    .setContent(q.explain_jq)
                    .setImage(q.explainGif)
                    .setWidth((screenWidthDip * 0.8).toInt())
                    .setGravity(Gravity.CENTER)
                    .show()
            } else {
                SkillExplainDialog.Builder(activity)
                    .setListener(this)
                    .setContent(q.explain_jq)
                    .setImage(q.explainGif)
                    .setWidth((screenWidthDip * 0.8).toInt())
                    .setGravity(Gravity.CENTER)
                    .setSpannableContent(builder)
                    .show()
            }
            // This delay is not tied to the fragment's job, so the audio still starts if the page
            // is destroyed within 200 ms.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                q.explain_mp3?.let { activity.playSingleUrl(it) }
            }
        } else {
            val screenWidthDip = UiUtil.screenWidth(activity)
            skillDialog = SkillExplainDialog.Builder(activity)
                .setListener(this)
                .setContent(q.explain_jq)
                .setImage(q.explainGif)
                .setWidth((screenWidthDip * 0.8).toInt())
                .setGravity(Gravity.CENTER)
                .show()
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                q.explain_mp3?.let { activity.playSingleUrl(it) }
            }
        }
    }

    /**
     * Returns null without a skillKeyword. Otherwise the keyword is split on "-", so "a-b" becomes
     * ["a", "b"], and every keyword in explain_jq is highlighted in common_green, with mark 0 and
     * the current badge.
     */
    fun buildSkillSpan(): SpannableString? {
        var skillList:MutableList<String> = mutableListOf()
        val q = mCurActivity.getQuestion(questionIndex)
        if (TextUtils.isEmpty(q?.skillKeyword)) {
            return null
        }
        val skillKey = q?.skillKeyword
        if (skillKey!!.contains("-")) {
            skillList = skillKey.split("-").toMutableList()
        } else {
            skillList.add(skillKey)
        }
        // The TV and phone branches differ only in passing 56 versus 22 to highlightKeywords.
        if (SDApplication.appViewModelInstance.isTv.value!!) {
            return SpanUtil.highlightKeywords(
                q?.explain_jq, skillList, ContextCompat.getColor(
                    requireContext(),
                    R.color.common_green,
                ), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(requireContext(), 56), 0, newBadgeResId
            )
        } else {
            return SpanUtil.highlightKeywords(
                q!!.explain_jq, skillList, ContextCompat.getColor(
                    requireContext(),
                    R.color.common_green,
                ), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(requireContext(), 22), 0, newBadgeResId
            )
        }
    }

    /**
     * Rebuilds the title as "index+1、issue" with the titleKeyword parts, split on "-", highlighted
     * in common_green, keeping the mark and badge icons. A null keyword gives an empty list, so
     * only the icons are added.
     */
    fun highlightTitle() {
        val question = mCurActivity.getQuestion(questionIndex)
        var titleKeyword : MutableList<String> = mutableListOf()
        question?.titleKeyword?.let {
            if (it.contains("-")) {
                titleKeyword = it.split("-").toMutableList()
            } else {
                titleKeyword.add(it)
            }
        }
        // TV uses 56 dp and phone 22 dp for the size passed to highlightKeywords.
        if (SDApplication.appViewModelInstance.isTv.value!!) {
            mDatabind.titleText.text = SpanUtil.highlightKeywords(
                "${(questionIndex + 1)}、${question?.issue!!}", titleKeyword, ContextCompat.getColor(
                    requireContext(),
                    R.color.common_green,
                ), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(requireContext(), 56), markResId, newBadgeResId
            )
        } else {
            mDatabind.titleText.text = SpanUtil.highlightKeywords(
                "${(questionIndex + 1)}、${question?.issue!!}", titleKeyword, ContextCompat.getColor(
                    requireContext(),
                    R.color.common_green,
                ), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(requireContext(), 22), markResId, newBadgeResId
            )
        }
    }

    /**
     * The adapter's multi mode follows isDone being "1", and answer reveal follows the activity's
     * review mode. Both calls are skipped while the adapter is null.
     */
    private fun refreshOptionState() {
        optionAdapter?.setMultiMode(mCurActivity.getQuestion(questionIndex)?.isDone == "1")
        optionAdapter?.setRevealAnswers(mCurActivity.isReviewMode)
    }

    fun dismissSkillDialog() { skillDialog?.dismiss() }

    /**
     * Sets image_ydt again and calls notifyChange, because ObservableField.set does not notify
     * when the value is unchanged; this forces the binding to reload the gif. Non-gif images are
     * left alone.
     */
    fun refreshGifImage() {
        val q = mCurActivity.getQuestion(questionIndex)
        try {
            if (!TextUtils.isEmpty(q?.image)) {
                if (q?.image!!.contains("gif")) {
                    mViewModel.imageUrl.set(q.image_ydt)
                    mViewModel.imageUrl.notifyChange()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Lets the activity mark the sound button as stopped when it ends playback itself.
     */
    fun resetAudioState() {
        mViewModel.audioPlaying.set(false)
    }

    /**
     * Matches rows by this question's id. With a property, the row must also have that property
     * equal to "1"; with null, all rows for the id are returned. Callers only read the first row.
     */
    private fun queryRecords(collectFlag: Property?): Query<CollectOrErrorQuestionModel> {
        val question = mCurActivity.getQuestion(questionIndex)
        val qb = mCurActivity.collectDao!!.queryBuilder()
            .where(CollectOrErrorQuestionModelDao.Properties.QuestionId.eq(question?.id))
        return collectFlag?.let {
            qb.where(
                it.eq("1")
            ).build()
        } ?: qb.build()
    }
    private fun deleteRecord(entity: CollectOrErrorQuestionModel) {
        mCurActivity.collectDao?.delete(entity)
    }
    /**
     * Skips when the adapter's multiMode already equals done. With a null adapter the comparison
     * is false, so isDone is still written as "1" or "0".
     */
    fun setDoneState(done: Boolean) {
        if (optionAdapter?.multiMode == done) {
            return
        }
        val question = mCurActivity.getQuestion(questionIndex)
        question?.isDone = if (done) "1" else "0"
        refreshOptionState()
        optionAdapter?.notifyDataSetChanged()
    }

    // Button click listeners
    inner class ClickHandler {
        /**
         * Forces isDone to "1". The options reveal after 100 ms, while refreshVideo loads the
         * explanation at once.
         */
        fun onShowAnswerClick() {
            val q = mCurActivity.getQuestion(questionIndex)
            q?.isDone = "1"
            showCorrectAnswer()
            refreshVideo()
        }

        /**
         * Opens the large image with a shared-element transition from order_practice_imageview.
         * Here a ".gif" url uses image_ydt; any exception is ignored and nothing opens.
         */
        fun onImageClick() {
            val q = mCurActivity.getQuestion(questionIndex)
            try {
                if (TextUtils.isEmpty(q?.image)) {
                    return
                }
                val intent = Intent(requireContext(), BigImageActivity::class.java)
                if (q?.image!!.contains(".gif")) {
                    intent.putExtra("url", q.image_ydt)
                } else {
                    intent.putExtra("url", q.image)
                }
                val imgCover = requireView().findViewById<AppCompatImageView>(R.id.order_practice_imageview)
                val transIdName = requireContext().getString(R.string.share_pic_str)
                val sceneOptions = ActivityNavigator.makeSceneTransition(this@QuestionFragment, imgCover, transIdName)
                this@QuestionFragment.startActivity(intent, sceneOptions.toBundle())
            } catch (e: Exception) {

            }
        }

        /**
         * With an existing row: if it is collected and still an error, only the collect flag is
         * cleared; if it is collected and not an error, the row is deleted; if it is not
         * collected, the flag is set to "1". With no row, a new one is inserted with collect "1",
         * error "0" and the current time as collect timestamp. Each path also updates the icon and
         * the activity.
         */
        fun toggleCollect() {
            val q = mCurActivity.getQuestion(questionIndex)
            val collectError = queryRecords(null).list()
            if (collectError.size > 0) {
                val error = collectError[0]
                if (error.questionIsCollect == "1") {
                    // 仍是错题时只修改收藏标记
                    if (error.questionIsError == "1") {
                        error.questionIsCollect = "0"
                        mCurActivity.collectDao!!.update(error)
                    } else {
                        deleteRecord(error)
                    }
                    mDatabind.collectIcon.isSelected = false
                    showToast("取消收藏成功")
                    mCurActivity.cancelCollectQuestionById(q?.id!!)
                } else {
                    error.questionIsCollect = "1"
                    mCurActivity.collectDao!!.update(error)
                    mDatabind.collectIcon.isSelected = true
                    showToast("收藏成功")
                    mCurActivity.collectQuestionById(q?.id!!)
                }
            } else {
                val collectModel = CollectOrErrorQuestionModel()
                collectModel.questionId = q?.id
                collectModel.questionIssue = q?.issue
                collectModel.questionIsCollect = "1"
                collectModel.questionIsError = "0"
                collectModel.timeStampError = 0
                collectModel.timeStampCollect = Clock.currentTimeMillis()
                collectModel.userId = AppSettings.getOpenId()
                collectModel.questionKm = SDApplication.appViewModelInstance.subjectType.value!!
                collectModel.questionCarType = UiUtil.carTypeName(SDApplication.appViewModelInstance.carType.value!!)
                mCurActivity.collectDao!!.insert(collectModel)
                mDatabind.collectIcon.isSelected = true
                showToast("收藏成功")

                mCurActivity.collectQuestionById(q?.id!!)
            }
        }

        /**
         * Turns off global auto reading and sets audio mode to -1 before the dialog opens, so its
         * audio is not interrupted.
         */
        fun onSkillClick() {
            if (SDApplication.appViewModelInstance.isAutoReadable.value!!) {
                SDApplication.appViewModelInstance.isAutoReadable.value = false
            }
            mCurActivity.setAudioMode(-1)
            showSkillDialog()
        }

        /**
         * Does nothing without issueMp3; otherwise sets audio mode to -1 and plays only the
         * question audio, without the answer.
         */
        fun playIssueAudio() {
            val q = mCurActivity.getQuestion(questionIndex)
            if (TextUtils.isEmpty(q?.issueMp3)) {
                return
            }
            mCurActivity.setAudioMode(-1)
            // 随后播放题目朗读
            mCurActivity.playSingleUrl(q?.issueMp3!!)
        }
    }

    /**
     * Implemented by the host; result is 1 for right and 0 for wrong.
     */
    interface AnswerListener {
        fun onAnswer(result: Int)
    }

    override fun lazyLoad() {

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_question_layout
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {

    }

    /**
     * The cast throws if the fragment is placed in any activity other than TrainExerciseActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCurActivity = requireActivity() as TrainExerciseActivity
    }

    override fun onDestroyView() {
        // Unregisters this index so the activity stops calling into a page whose view is gone.
        mCurActivity.clearFragmentAt(questionIndex)
        // A pending page advance or answer refresh belongs to this view.
        job.cancelChildren()
        super.onDestroyView()
        answerListener = null
        QuestionFragment.instance = null
    }

    override fun onDetach() {
        super.onDetach()
        appTheme = null
    }

    fun setAnswerListener(listener: AnswerListener?) {
        answerListener = listener
    }

    /**
     * Skips work when the new theme has the same id as the current one. Otherwise it sets the
     * title, divider, background and answer colors, and passes the theme to the adapter if one
     * exists.
     */
    fun applyTheme(context: Context, appTheme: AppTheme) {
        if (this.appTheme != null && this.appTheme!!.id() == appTheme.id()) {
            return
        }
        this.appTheme = appTheme
        mDatabind.titleText.setTextColor(appTheme.titleColor(context))
        mDatabind.dividerView.setBackgroundColor(appTheme.dividerColor(context))
        mDatabind.contentFrame.setBackgroundColor(appTheme.backgroundColor(context))
        mDatabind.answerText.setTextColor(appTheme.answerColor(context))
        if (optionAdapter != null) {
            optionAdapter!!.setAppTheme(this.appTheme!!)
            optionAdapter!!.notifyDataSetChanged()
        }
    }

}
