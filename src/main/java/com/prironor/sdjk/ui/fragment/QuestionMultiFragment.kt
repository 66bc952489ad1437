/*
 * Shows one multiple-choice question from the hosting TrainExerciseActivity, chosen by an index
 * passed in the fragment arguments. initView splits the question's "-"-separated opts and answer
 * into OptionData rows and builds the adapter. It also wires option clicks, which keep the
 * adapter's selectedPositions and the activity's selectedAnswers entry in step. Submitting joins
 * the chosen option texts in position order and compares them with the answer string.
 * handleJudgeResult then updates the collect/error record through the activity's DAO, reports the
 * result and may schedule a page change. The question object, selectedAnswers and audio playback
 * all live in the activity, so this fragment reads and mutates shared state rather than owning it.
 */
package com.prironor.sdjk.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.FrgMultiQuestionLayoutBinding
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.SkillExplainDialog
import com.prironor.sdjk.dialog.DialogOpenListener
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao
import com.prironor.sdjk.model.bean.OptionData
import com.prironor.sdjk.ui.activity.BigImageActivity
import com.prironor.sdjk.ui.activity.TrainExerciseActivity
import com.prironor.sdjk.ui.activity.VideoPlayerActivity
import com.prironor.sdjk.ui.adapter.MultiOptionAdapter
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.QuestionModel
import model.CollectOrErrorQuestionModel
import app.ext.applyTextSize
import app.ext.setupRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.query.Query
import app.player.MusicPlayer
import app.core.AppSettings
import theme.AppTheme
import theme.DarkTheme
import theme.LightTheme
import app.util.ActivityNavigator
import app.util.Clock
import app.util.SpanUtil
import app.util.UiUtil
import app.util.IntentHelper

class QuestionMultiFragment : BaseVmDbFragment<QuestionModel, FrgMultiQuestionLayoutBinding>(),
    DialogOpenListener {

    /**
     * Filled lazily by getCachedView with views looked up in the fragment's root, and emptied by
     * clearViewCache when the view is destroyed.
     */
    private val viewCache = java.util.LinkedHashMap<Int, View>()

    /* 选项数据 */
    val options: MutableList<OptionData> = ArrayList()
    /**
     * Stays null unless initView finds a "-" in opts. submitAnswer, setDoneState, refreshAll and
     * restoreOptionState dereference it with !!, so they expect the options to have been built.
     */
    var optionAdapter: MultiOptionAdapter? = null

    /**
     * Last theme applied. applyTheme compares ids against it to skip repainting, and onDetach
     * clears it so the next applyTheme repaints fully.
     */
    private var appTheme: AppTheme? = null

    /**
     * Set in onAttach by casting the context. It supplies the question, selectedAnswers, settings,
     * the collect DAO and audio control.
     */
    var trainActivity: TrainExerciseActivity? = null
    /**
     * Holds the last SkillExplainDialog shown so dismissDialog can close it from outside.
     */
    private var dialog: BaseDialog? = null

    /**
     * Read from the arguments under indexKey. It selects the question, keys this question's
     * selectedAnswers entry and gives the "index+1、" title prefix.
     */
    var index: Int = 0
    // 标题图标资源ID（新题标识）
    private var titleIconResId: Int = 0

    // 答题后延时处理使用的协程作用域
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * handleJudgeResult calls onAnswer with 1 for a correct answer and 0 for a wrong one, and not
     * at all when the activity type is "6".
     */
    interface AnswerListener { fun onAnswer(result: Int) }
    /**
     * Cleared in onDestroyView so no listener outlives the view.
     */
    var answerListener: AnswerListener? = null

    /**
     * This fragment is registered on every SkillExplainDialog through setListener(this), so
     * opening the dialog silences reading and audio.
     */
    override fun onOpen(dialog: BaseDialog?) {
        /**
         * 1、主动停止自动阅卷
         * 2、主动停止音频播放
         */
        trainActivity?.disableAutoReadable()
        trainActivity?.stopAudio()
    }

    /**
     * Besides stopping playback, closing resets the audio mode and then plays explain_mp3.
     * showSkillDialog also starts that audio 200 ms after opening, so it can play once on open and
     * again on close.
     */
    override fun onClose(dialog: BaseDialog?) {
        // The question is fetched first because explain_mp3 is needed after audio has been
        // stopped.
        val question = trainActivity?.getQuestion(index)
        /**
         * 1、主动停止自动阅卷
         * 2、主动停止音频播放
         */
        trainActivity?.disableAutoReadable()
        trainActivity?.stopAudio()
        trainActivity?.setAudioMode(-1)
        if (null != question?.explain_mp3) {
            /**
             * 播放动作讲解说明音频
             */
            trainActivity?.playSingleUrl(question.explain_mp3!!)
        }
    }

    override fun lazyLoad() {

    }

    override fun getLayoutId() = R.layout.frg_multi_question_layout

    /**
     * Runs after onAttach, so trainActivity is already set here. It fills the title, image,
     * explanation state and options, and finally registers this index with the activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call the OptionActions methods through this handler.
        mDatabind.setViewModel(mViewModel)
        mDatabind.setHandler(OptionActions())
        // The arguments are dereferenced with !!, so the fragment has to be created through
        // newInstance.
        index = arguments!!.getInt(  indexKey )

        val question = trainActivity?.getQuestion(index)
        /**
         * 根据计时状态设置提交是否可用
         */
        val isTimedTest = trainActivity!!.isTimed
        // Timed tests start with submit disabled and untimed ones with it enabled. For example,
        // isTimed false gives submitEnabled true.
        if ( !isTimedTest) {
            mViewModel.submitEnabled.set(true)
        }else {
            mViewModel.submitEnabled.set(false)
        }

        // 题目收藏状态
        mDatabind.optionButtonOne.isSelected =
            queryCollectRecords(CollectOrErrorQuestionModelDao.Properties.QuestionIsCollect).list().size > 0

        /* 隐藏答案显示界面 */
        resetExplain()

        // When the image path contains "gif", image_ydt is shown instead of image.
        if (!question?.image.isNullOrEmpty()) {
            mDatabind.subtitleImage.visibility = View.VISIBLE
            if (question?.image?.contains("gif")!!) {
                mViewModel.imageUrl.set(question.image_ydt)
            } else {
                mViewModel.imageUrl.set(question.image)
            }
        } else mDatabind.subtitleImage.visibility = View.GONE

        /* 预缓存解释音频 */
        question?.explainJsMp3?.let {
            // The explain audio is pre-fetched through MusicPlayer's proxy on the IO dispatcher.
            // This coroutine is not in the fragment's scope, so cancelling on view destruction
            // does not stop it.
            CoroutineScope(Dispatchers.IO).launch {
                MusicPlayer.getInstance().proxyUrl(it)
            }
        }

        // A value of "1" in isNew adds ic_cuoti as the second title icon; otherwise 0 is passed.
        titleIconResId = if ("1" == question?.isNew) R.drawable.ic_cuoti else 0
        /**
         * isDone=1 && (titleKeyword不为空 && isRight=0) 时标题关键词需要做富文本处理
         */
        if ("1" == question?.isDone) {
            // Keywords are highlighted only for an answered, wrong question. For example, isDone
            // "1", isRight "0" and titleKeyword "a-b" highlight a and b, while isRight "1" shows
            // the plain title.
            if (!question.titleKeyword.isNullOrEmpty() && "0" == question.isRight) {
                applyTitleKeywords()
            } else {
                // Index 2 with issue "xyz" gives the title "3、xyz", with ic_youwu and the optional
                // new-question icon.
                UiUtil.setTextWithIcons(requireContext(), mDatabind.textQuestionTitle, "${index+1}、${question?.issue}", R.drawable.ic_youwu, titleIconResId)
            }
        } else {
            UiUtil.setTextWithIcons(requireContext(), mDatabind.textQuestionTitle, "${index+1}、${question?.issue}", R.drawable.ic_youwu, titleIconResId)
        }

        /* 字体大小设置 */
        if (!SDApplication.appViewModelInstance.isTv.value!!) {
            // Title size follows the activity's settings only on non-TV devices; TV keeps the
            // layout's size.
            trainActivity?.let {
                applyTextSize(mDatabind.textQuestionTitle, it.titleSize, it.textSizeLevel)
            }
        }

        // 1. 判断题目是否已完成，已完成则展示解析信息
        if ("1" == question?.isDone) {
            // A done question without a videoUrl shows the explanation directly. One with a
            // videoUrl goes through loadVideo, which also sets answerChecked and fills the rating
            // when explainVideoUrl is still empty.
            if (question.videoUrl.isNullOrEmpty()) {
                mViewModel.answerChecked.set(true)
                mViewModel.explainVideoUrl.set("")
                // 2. 更新评分和正确率
                updateRatingAndRate()
            } else {
                loadVideo()
            }
        } else {
            // An unanswered question keeps the explanation area hidden.
            mViewModel.answerChecked.set(false)
        }

        /**
         * 处理题目选项
         */
        options.clear()
        question?.let {
            // Options are built only when opts contains "-". Otherwise no adapter is created, and
            // showing the answer leaves the option list empty.
            if (null != it.opts && it.opts!!.contains("-")) {
                // For opts "A-B-C" and answer "A-C", A and C get isTrue true and B false. For a
                // single answer "B", each option is compared with it directly.
                val itemList = it.opts!!.split("-").toMutableList()
                itemList.forEach { itemOptions ->
                    val optionData = OptionData()
                    optionData.optionText = itemOptions
                    if (null != it.answer) {
                        if (it.answer!!.contains("-")) {
                            val data = it.answer!!.split("-").toMutableList()
                            optionData.isTrue = false
                            data.forEach { answerData ->
                                if (itemOptions == answerData) {
                                    optionData.isTrue = true
                                }
                            }
                        } else {
                            optionData.isTrue = itemOptions == it.answer!!
                        }
                        // Options are added only when answer is non-null. With a null answer the
                        // adapter is still created but with an empty list.
                        options.add(optionData)
                    }
                }
                optionAdapter = MultiOptionAdapter(options, trainActivity!!.fontSize, trainActivity!!.textSizeLevel)
                /* 日夜间模式设置 */
                if (trainActivity!!.isNightModeOn) {
                    // The theme is applied after the adapter exists so applyTheme can pass it to
                    // the adapter as well.
                    applyTheme(requireContext(), DarkTheme())
                } else applyTheme(requireContext(), LightTheme())

                // Sets the adapter's multiMode and reveal flag and the lock state before the list
                // is first bound.
                refreshOptionState()
                mDatabind.recyclerView.run {
                    setupRecyclerView(LinearLayoutManager(activity), optionAdapter!!, false)
                    // Taps do nothing in review mode or once the question is done. Otherwise a tap
                    // toggles the position.
                    optionAdapter!!.setOnItemClickListener { adapter, view, position ->
                        if (trainActivity!!.isReviewMode) return@setOnItemClickListener
                        if (question.isDone == "1") return@setOnItemClickListener
                        // Deselecting removes the position from both the activity's set and the
                        // adapter. The activity's entry can become an empty set rather than null.
                        if (optionAdapter!!.selectedPositions.contains(position)) {
                            val set = trainActivity!!.selectedAnswers!![index]
                            if (set != null && set.contains(position)) {
                                set.remove(position)
                            }
                            optionAdapter!!.selectedPositions.remove(position)
                            optionAdapter!!.notifyItemChanged(position)
                        } else {
                            // The activity's set is created on the first selection for this index
                            // and appended to after that.
                            if (trainActivity!!.selectedAnswers!![index] == null) {
                                val set = mutableSetOf(position)
                                trainActivity!!.selectedAnswers!![index] = set
                            } else trainActivity!!.selectedAnswers!![index]?.add(position)
                            optionAdapter!!.selectedPositions.add(position)
                            optionAdapter!!.notifyItemChanged(position)
                        }
                        // The lock follows the adapter's count. For example, selecting 0 and then
                        // 2 gives {0, 2} and locked true, and deselecting both gives locked false.
                        if (optionAdapter!!.selectedPositions.size > 0 ) mViewModel.locked.set(true)
                        else mViewModel.locked.set(false)
                    }
                }

                /**
                 * 1、点击视频缩略图播放讲解视频
                 * 2、点击音频按钮播放题目与答案音频
                 */
                mDatabind.explainLayout.videoCover.setOnClickListener {
                    // The player is opened with "url" and "title" extras only when the question
                    // has a videoUrl, and it slides in from the left.
                    if (!question.videoUrl.isNullOrEmpty()) {
                        requireActivity().run {
                            startActivity(IntentHelper.putExtras(Intent(this, VideoPlayerActivity::class.java), "url" to question.videoUrl!!, "title" to "题目解析"))
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                        }
                    }
                }

                mDatabind.explainLayout.soundButton.setOnClickListener {
                    if (!question.issueMp3.isNullOrEmpty()) {
                        // audioPlaying acts as the play/stop toggle for the audio button. answerMp3
                        // must be non-null whenever issueMp3 is set.
                        if (mViewModel.audioPlaying.get() == true) {
                            mViewModel.audioPlaying.set(false)
                            trainActivity?.stopAudio()
                        } else {
                            /**
                             * 1、主动停止阅卷状态
                             * 2、开始播放解释音频
                             */
                            trainActivity?.disableAutoReadable()
                            mViewModel.audioPlaying.set(true)
                            // Both issueMp3 and answerMp3 are handed to the activity in one call.
                            trainActivity?.playTwoUrls(question.issueMp3!!, question.answerMp3!!)
                        }
                    }
                }
            }
        }

        // Called last, after options and handlers are in place.
        trainActivity?.registerQuestionFragment(index)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
         // Any other host makes this cast throw ClassCastException, so the fragment only works
         // inside TrainExerciseActivity.
         trainActivity = (context as TrainExerciseActivity)
    }

    /**
     * 加载题目说明
     */
    fun updateRatingAndRate() {
        // Fills the explanation panel: difficulty stars, correct rate, explanation text and
        // whether explanation audio exists. It also resets the audio toggle.
        val question = trainActivity?.getQuestion(index)
        mViewModel.audioPlaying.set(false)
        if (question?.diff.isNullOrEmpty()) {
            mDatabind.explainLayout.ratingBar.rating = 0.0f
        } else {
            question?.diff?.let {
                mDatabind.explainLayout.ratingBar.rating = it.toFloat()
            }
        }

        // The rate is treated as a fraction: "0.8534" becomes "85.34%". An empty or unparsable
        // value shows "0%".
        if (question?.rate.isNullOrEmpty()) {
            mDatabind.explainLayout.rateText.text = "0%"
        } else {
            try {
                mDatabind.explainLayout.rateText.text = String.format("%.2f", question!!.rate!!.toFloat() * 100) + "%"
            } catch (e: Exception) {
                mDatabind.explainLayout.rateText.text = "0%"
            }
        }

        question?.let{
            if (!it.explain_js.isNullOrEmpty()) {
                // An empty explain_js leaves whatever text the view model already holds.
                mViewModel.explainText.set(it.explain_js)
            }
        }

        mViewModel.hasExplainAudio.set(!question?.explain_mp3.isNullOrEmpty())
    }

    fun showAnswerImmediately() {
        // The work runs on Main after a 100 ms delay in the fragment scope, so onDestroyView
        // cancels it if it is still pending.
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(100)

                val correctAnswerIndexList = mutableSetOf<Int>()

                // The user's picks are dropped before the correct answer is shown as the
                // selection.
                optionAdapter?.selectedPositions?.clear()
                // 更新按钮状态
                refreshOptionState()

                revealAnswer()
                // Inside this lambda, index is the option position and shadows the fragment's
                // index; the assignment below uses the fragment's index again. Options A, B, C, D
                // with A and C true give {0, 2}.
                optionAdapter?.data?.forEachIndexed { index, option ->
                    if (option.isTrue) {
                        // 收集正确答案索引
                        correctAnswerIndexList.add(index)
                    }
                }
                // When no option is marked true, for example with an empty list, neither the
                // activity nor the adapter selection is changed.
                if (correctAnswerIndexList.size > 0) {
                    trainActivity?.selectedAnswers?.let { it[index] = correctAnswerIndexList }
                    optionAdapter!!.setSelectedPositions( correctAnswerIndexList )
                }
            }
        }
    }

    /**
     * 显示批改结果
     */
    fun showCorrectAnswer(){
        // Same delayed path as showAnswerImmediately, but it only clears selections and reveals.
        // The redraw relies on the adapter's reveal mode rather than on written selections.
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(100)
                optionAdapter?.selectedPositions?.clear()
                // 更新按钮状态
                refreshOptionState()
                // 主动提示答案
                revealAnswer()
                optionAdapter?.notifyDataSetChanged()
            }
        }
    }

    /* 加载视频 */
    private fun loadVideo() {
        // answerChecked is set every time, even when the filled-in URL below is kept.
        mViewModel.answerChecked.set(true)
            // Only fills explainVideoUrl while it is still empty, so repeated calls do not query or
            // reload the thumbnail again.
            if (mViewModel.explainVideoUrl.get().isNullOrEmpty()) {
                val question = trainActivity?.getQuestion(index)
                question?.let {
                    if (question.videoUrl.isNullOrEmpty()) {
                        /**
                         * 没有视频地址时按idYdtId查询讲解视频
                         */
                        if (!question.idYdtId.isNullOrEmpty()) {
                            // idYdtId has to be numeric here; toInt throws otherwise. The first
                            // URL model found is used.
                            val urlModels = trainActivity?.getVideoUrls(question.idYdtId!!.toInt())
                            if (!urlModels?.isEmpty()!!) {
                                if (!urlModels[0].url.isNullOrEmpty()) {
                                    mViewModel.explainVideoUrl.set(urlModels[0].url)
                                    // The found url and pic are written back into the question so
                                    // later calls take the direct branch.
                                    question.videoUrl = urlModels[0].url
                                    question.videoPic = urlModels[0].pic
                                    // Both placeholder and error show the same drawable, so a
                                    // missing thumbnail still shows a cover.
                                    Glide.with(requireContext()).load(urlModels[0].pic)
                                        .placeholder(R.drawable.ic_cartoon_logo_bg)
                                        .error(R.drawable.ic_cartoon_logo_bg)
                                        .into(mDatabind.explainLayout.videoCover)
                                } else mViewModel.explainVideoUrl.set("")
                            }
                        }
                    } else {
                        // The question already carries its video, so only the URL and thumbnail
                        // are set.
                        mViewModel.explainVideoUrl.set(question.videoUrl)
                        Glide.with(requireContext()).load(question.videoPic)
                            .placeholder(R.drawable.ic_cartoon_logo_bg)
                            .error(R.drawable.ic_cartoon_logo_bg)
                            .into(mDatabind.explainLayout.videoCover)
                    }
                    // 更新评分和正确率
                    updateRatingAndRate()
                }
            }
    }

    /**
     * 处理点击事件
     * submitAnswer:         提交答案
     * toggleCollect:        收藏动作
     * openSkillExplain:     打开技巧解释弹窗
     * playIssueAudio:       播放题干说明音频
     * showAnswer:           直接显示正确答案
     * openBigImage:         查看大图
     */
    inner class OptionActions {

        /**
         * Positions are sorted in place and joined by option text. For options A, B, C with picks
         * [2, 0], the result is [0, 2], then "A-C-", then "A-C", compared with answer "A-C". The
         * answer must list options in their list order. At least one pick is needed, because an
         * empty join makes substring(0, -1) throw.
         */
        fun submitAnswer() {
            // 1.更新题目状态为已完成
            val question = trainActivity?.getQuestion(index)
            // isDone is set before refreshOptionState so multiMode turns on and the lock is
            // released.
            question?.isDone = "1"
            val answerList = optionAdapter!!.selectedPositions
            answerList.sort()
            val joined = answerList.joinToString("") {
                val option = options[it]
                option.optionText + "-"
            }
            val users = joined.substring(0, joined.length - 1)
            // 更新按钮状态
            refreshOptionState()
            //处理计分逻辑
            handleJudgeResult(users == question?.answer!!)
            // Redraws every row so the adapter's done mode marks right and wrong options.
            optionAdapter!!.notifyDataSetChanged()
            // 显示解析内容(对应视频讲解内容，答案解析信息代码段)
            loadVideo()
        }

        /**
         * 收藏或取消收藏当前题目
         */
        fun toggleCollect() {

            // The outcome depends on the first record for this question. Collected and error:
            // clear the collect flag. Collected only: delete the record. Present but not
            // collected: set collect. No record: insert one with collect "1" and error "0".
            queryCollectRecords(null).list().let {
                if (it.size > 0) {
                    if (it[0].questionIsCollect == "1") {
                        if (it[0].questionIsError == "1") {
                            it[0].questionIsCollect = "0"
                            trainActivity?.collectDao!!.update(it[0])
                        } else {
                            deleteRecord(it[0])
                        }
                        mDatabind.optionButtonOne.isSelected = false
                        showToast("取消收藏成功")
                    } else {
                        it[0].questionIsCollect = "1"
                        trainActivity?.collectDao!!.update(it[0])
                        mDatabind.optionButtonOne.isSelected = true
                        showToast( "收藏成功" )
                    }
                } else {
                    val mCollectionModel = CollectOrErrorQuestionModel().apply {
                        questionId = trainActivity?.getQuestion(index)?.id
                        questionIssue = trainActivity?.getQuestion(index)?.issue
                        questionIsCollect = "1"
                        questionIsError = "0"
                        timeStampError = 0
                        timeStampCollect = Clock.currentTimeMillis()
                        // subjectType and carType are cast to String, so both must hold strings by
                        // now.
                        questionKm = SDApplication.appViewModelInstance.subjectType.value as String
                        questionCarType = UiUtil.carTypeName(SDApplication.appViewModelInstance.carType.value as String)
                        userId = AppSettings.getOpenId()
                    }
                    trainActivity?.collectDao!!.insert(mCollectionModel)
                    mDatabind.optionButtonOne.isSelected = true
                    showToast( "收藏成功" )
                }
            }
        }

        /**
         * 动作讲解弹窗
         */
        fun openSkillExplain() {
            /*
            1、停止自动阅卷功能
            2、打开动作说明弹窗
             */
            val appViewModel = SDApplication.appViewModelInstance
            // Auto reading is turned off globally in the app view model before the dialog shows.
            if (appViewModel.isAutoReadable.value as Boolean) {
                appViewModel.isAutoReadable.value = false
            }
            trainActivity?.setAudioMode(-1)
            // showSkillDialog returns without a dialog when explain_jq is empty, but the audio
            // mode has already been reset.
            showSkillDialog()
        }

        /**
         * 题干播放
         */
        fun playIssueAudio() {
            // Nothing happens when issueMp3 is null or empty.
            val question = trainActivity?.getQuestion(index)
            if (!question?.issueMp3.isNullOrEmpty()) {
                trainActivity?.playSingleUrl(question!!.issueMp3!!)
            }
        }
        /**
         * 显示答案
         */
        fun showAnswer() {
            /**
             * 回顾模式下直接显示正确答案
             */
            val question = trainActivity?.getQuestion(index)
            // Marking done first makes the later refreshOptionState call enter done mode.
            question?.let{
                it.isDone = "1"
            }
            // Review mode only reveals. Otherwise the correct positions are also written as the
            // selection, into the adapter and the activity.
            if (trainActivity?.isReviewMode!!) {
                showCorrectAnswer()
            } else {
                showAnswerImmediately()
            }

            // 显示解析内容(对应视频讲解内容，答案解析信息代码段)
            loadVideo()
        }
        /**
         * 查看大图
         */
        fun openBigImage() {
            // Any exception here is swallowed. That includes a cached view that is missing, since
            // null cannot be cast to AppCompatImageView.
            try {
                val question = trainActivity?.getQuestion(index)
                if (!question?.image.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), BigImageActivity::class.java)
                    // This test looks for ".gif", while initView and refreshGifImage look for
                    // "gif".
                    if (question?.image!!.contains(".gif")) {
                        intent.putExtra("url", question.image_ydt)
                    } else {
                        intent.putExtra("url", question.image)
                    }
                    val view = getCachedView(R.id.order_practice_imageview) as AppCompatImageView
                    val transitionName = requireContext().getString(R.string.share_pic_str)
                    // This local options is the transition bundle and shadows the fragment's
                    // option list. The image view and share_pic_str name drive the shared element
                    // transition.
                    val options = ActivityNavigator.makeSceneTransition(
                        this@QuestionMultiFragment, view, transitionName
                    ).toBundle()
                    startActivity(intent, options)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 动作解释弹窗
     */
    fun showSkillDialog() {
        val question = trainActivity?.getQuestion(index)
        // Without explain_jq text no dialog is built, and no explanation audio plays.
        if (question?.explain_jq.isNullOrEmpty()) {
            return
        }

        trainActivity?.let { activity ->
            val screenWidth = UiUtil.screenWidth(activity)
            // A null isDone also takes this branch. explain_mp3, if any, plays after the dialog.
            if (question?.isDone != "0" && !question?.skillKeyword.isNullOrEmpty()) {
                // A null result falls back to the plain dialog. The two dialog builds differ only
                // in setSpannableContent.
                val spannedContent = buildSkillKeywordText()
                if (spannedContent == null) {
                    dialog = SkillExplainDialog.Builder(activity)
                        .setListener(this)
                        .setContent(question?.explain_jq)
                        .setImage(question?.explainGif)
                        .setWidth( (screenWidth * 0.8).toInt() )
                        .setGravity( Gravity.CENTER )
                        .show()
                } else {
                    dialog = SkillExplainDialog.Builder(activity)
                        .setListener(this)
                        .setContent(question?.explain_jq)
                        .setImage(question?.explainGif)
                        .setWidth( (screenWidth * 0.8).toInt() )
                        .setGravity( Gravity.CENTER )
                        .setSpannableContent(spannedContent)
                        .show()
                }
                // Audio starts 200 ms after the dialog shows. This coroutine uses its own Main
                // scope, so it is not cancelled with the view.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                    question?.explain_mp3?.let { activity.playSingleUrl(it) }
                }
            } else {
                // Used for unanswered questions (isDone "0") or when there are no skill keywords.
                // Content, image, width (80% of the screen) and centering are the same as in the
                // other branch.
                dialog = SkillExplainDialog.Builder(activity)
                    .setListener(this)
                    .setContent(question?.explain_jq)
                    .setImage(question?.explainGif)
                    .setWidth( (screenWidth * 0.8).toInt() )
                    .setGravity( Gravity.CENTER )
                    .show()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                    question?.explain_mp3?.let { activity.playSingleUrl(it) }
                }
            }
        }
    }

    /**
     * 构建技巧解析关键词
     */
    fun buildSkillKeywordText(): SpannableString? {
        // Returns null when there is no skillKeyword. Otherwise the keywords are highlighted in
        // orange within explain_jq.
        val question = trainActivity?.getQuestion(index)

        if (question?.skillKeyword.isNullOrEmpty()) {
            return null
        }

        val skillKeywordList = mutableListOf<String>()
        // "a-b" becomes ["a", "b"]; a value with no "-" becomes a one-item list.
        if (question!!.skillKeyword!!.contains("-")) {
            val itemList = question.skillKeyword!!.split("-").toMutableList()
            itemList.forEach {
                skillKeywordList.add(it)
            }
        } else {
            skillKeywordList.add(question.skillKeyword!!)
        }

        // TV passes 56 dp as the size argument and other devices pass 22 dp. The remaining
        // arguments are the same.
        return if (SDApplication.appViewModelInstance.isTv.value!!) {
            SpanUtil.highlightKeywords(question.explain_jq, skillKeywordList, ContextCompat.getColor(requireContext(), R.color.c_ff763c), QMUIDisplayHelper.dp2px(requireContext(), 56), 0, titleIconResId)
        } else {
            SpanUtil.highlightKeywords(question.explain_jq, skillKeywordList, ContextCompat.getColor(requireContext(), R.color.c_ff763c), QMUIDisplayHelper.dp2px(requireContext(), 22), 0, titleIconResId)
        }
    }

    private fun refreshOptionState() {
        // The adapter goes into done mode when isDone is "1" and into reveal mode in review. The
        // submit lock is set only for an active, unanswered question with a selection entry.
        val question = trainActivity?.getQuestion(index)
        optionAdapter?.multiMode = "1" == question?.isDone

        optionAdapter?.run{
            setRevealAnswers(trainActivity?.isReviewMode!!)
        }

        // For example, outside review with isDone "0" and a non-null entry, locked is true. A done
        // question or review mode always gives false.
        if (!trainActivity?.isReviewMode!! && question?.isDone != "1") {
            val selectedAnswers = trainActivity?.selectedAnswers
            if (selectedAnswers?.get(index) != null) {
                mViewModel.locked.set(true)
            } else {
                mViewModel.locked.set(false)
            }
        } else {
            mViewModel.locked.set(false)
        }
    }

    /**
     * 显示答案效果
     */
    private fun revealAnswer() {
        // Marks the answer as shown and publishes the answer string for the layout.
        mViewModel.answered.set(true)
        val question = trainActivity?.getQuestion(index)
        mViewModel.correctAnswer.set(question?.answer)
    }

    fun clearAudioPlaying() {
        // Resets the sound button toggle so the next press starts playback instead of stopping it.
        mViewModel.audioPlaying.set(false)
    }

    fun resetExplain() {
        // Hides the answer section and blanks the shown answer.
        mViewModel.answered.set(false)
        mViewModel.correctAnswer.set("")
    }

    /* 更新题目状态 */
    fun setDoneState(isDone: Boolean) {
        // The adapter's multiMode serves as the current done flag, so a call matching it does
        // nothing.
        if (optionAdapter!!.multiMode == isDone) {
            return
        }
        val question = trainActivity?.getQuestion(index)
        // The question state changes first, then refreshOptionState reads it back into the adapter
        // and the lock.
        question?.isDone = if (isDone) "1" else "0"
        refreshOptionState()
        optionAdapter?.notifyDataSetChanged()
    }

    fun dismissDialog() {
        // Does nothing if no dialog has been shown.
        dialog?.dismiss()
    }

    /**
     * 查询当前题目的收藏/错题记录，condition 不为空时追加 condition = "1" 的条件
     */
    private fun queryCollectRecords(
        condition: Property?
    ): Query<CollectOrErrorQuestionModel> {
        // Records are matched by question id. With a condition, that property must also equal "1";
        // initView uses this with QuestionIsCollect.
        val question = trainActivity?.getQuestion(index)
        return if (condition == null) {
            trainActivity!!.collectDao!!.queryBuilder()
                .where(CollectOrErrorQuestionModelDao.Properties.QuestionId.eq(question?.id))
                .build()
        } else {
            trainActivity!!.collectDao!!.queryBuilder()
                .where(CollectOrErrorQuestionModelDao.Properties.QuestionId.eq(question?.id))
                .where( condition.eq("1")).build()
        }
    }

    /**
     * 删除记录
     */
    private fun deleteRecord(record: CollectOrErrorQuestionModel) {
        // Removes the whole row, clearing both the collect and error state for the question.
        trainActivity?.collectDao?.delete(record)
    }

    fun refreshAll() {
        // Brings the options back into line with the question state and hides any shown answer.
        refreshOptionState()
        // 隐藏答案显示段
        resetExplain()
        optionAdapter!!.notifyDataSetChanged()
    }

    /**
     * 处理答题计分逻辑，needSave 表示记录是否有变更
     */
    private fun handleJudgeResult(isCorrect: Boolean) {
        // Starts true and becomes false whenever no record changes. The value is passed on to
        // recordAnswer.
        var needSave = true
        // Activity type "6" skips scoring, records and the listener; it only records with needSave
        // false.
        if (trainActivity?.type != "6") {
            if (isCorrect) {
                // 通知答题结果
                answerListener?.onAnswer( 1 )
                val question = trainActivity?.getQuestion(index)
                question?.isRight = "1"

                val records = queryCollectRecords(null).list()
                // On a correct answer, an error record is cleared: if it is also collected the
                // error flag is reset, otherwise it is deleted. With no record, or one not marked
                // as an error, nothing is saved.
                if (records.size > 0) {
                    val item = records[0]
                    if (item.questionIsError == "1") {
                        if (item.questionIsCollect == "1") {
                            item.questionIsError = "0"
                            trainActivity?.collectDao!!.update(item)
                        } else {
                            deleteRecord(item)
                        }
                    } else {
                        needSave = false
                    }
                } else {
                    needSave = false
                }
            } else {
                // 查询题目中是否有关键词
                val tempQuestion = trainActivity?.getQuestion(index)
                // Title keywords are highlighted as soon as a wrong answer is judged.
                if (!tempQuestion?.titleKeyword.isNullOrEmpty()) {

                    // 标题关键词高亮
                    applyTitleKeywords()

                }

                // 通知答题结果
                answerListener?.onAnswer( 0 )
                val question = trainActivity?.getQuestion(index)
                question?.isRight = "0"

                // Builds an error-only record stamped with the current time, with the collect time
                // left at 0.
                fun insertWrongQuestion() {
                    val mErrorModel = CollectOrErrorQuestionModel().apply {
                        questionId = trainActivity?.getQuestion(index)?.id
                        questionIssue = trainActivity?.getQuestion(index)?.issue
                        questionIsCollect = "0"
                        questionIsError = "1"
                        timeStampError = Clock.currentTimeMillis()
                        timeStampCollect = 0
                        questionKm = SDApplication.appViewModelInstance.subjectType.value as String
                        questionCarType = UiUtil.carTypeName(SDApplication.appViewModelInstance.carType.value as String)
                        userId = AppSettings.getOpenId()
                    }
                    trainActivity?.collectDao!!.insert(mErrorModel)
                }

                val records = queryCollectRecords(null).list()
                // With no record, an error record is inserted. A record without the error flag is
                // switched to error. A record already marked as an error leaves needSave false.
                if (records.size <= 0) {
                    insertWrongQuestion()
                } else {
                    val item = records[0]
                    if (item.questionIsError == "0") {
                        item.questionIsError = "1"
                        trainActivity?.collectDao!!.update(item)
                    } else {
                        needSave = false
                    }
                }
            }
        } else {
            needSave = false
        }

        // An untimed wrong answer is recorded and its answer shown, without moving on. Every other
        // case records the result in the Activity and may auto-advance.
        if (!trainActivity?.isTimed!! && !isCorrect) {
            trainActivity?.let { activity ->
                activity.recordAnswer(isCorrect, needSave, activity.getQuestion(index)?.id!!)
            }
            // The answer is shown right away for a wrong untimed answer.
            revealAnswer()
        } else {
            // 记录本题结果到Activity
            trainActivity?.let { activity ->
                activity.recordAnswer(isCorrect, needSave, activity.getQuestion(index)?.id!!)
            }
            // 自动跳转下一题
            if (trainActivity?.isAutoNext!!) {
                // After 500 ms on Main the activity moves to the next page. onDestroyView cancels
                // this if the view goes first.
                scope.launch {
                    withContext(Dispatchers.Main) {
                        delay(500)
                        trainActivity?.goNextPage()
                    }
                }
            }
        }
    }

    /**
     * 处理题目关键词显示
     */
    fun applyTitleKeywords() {
        // Splits titleKeyword on "-" and highlights each part in the "index+1、issue" title,
        // keeping the same icons as setTextWithIcons.
        val titleKeywordList = mutableListOf<String>()
        val tempQuestion = trainActivity?.getQuestion(index)
        tempQuestion?.titleKeyword?.let {
            if (it.contains("-")) {
                val itemList = it.split("-").toMutableList()
                itemList.forEach {
                    titleKeywordList.add(it)
                }
            } else {
                titleKeywordList.add(it)
            }
        }
        val text = "${index+1}、${tempQuestion?.issue}"
        // TV passes 56 dp and other devices 22 dp as the size argument.
        if ( SDApplication.appViewModelInstance.isTv.value!!) {
            val spannable = SpanUtil.highlightKeywords(text, titleKeywordList, ContextCompat.getColor(requireContext(), R.color.c_ff763c), QMUIDisplayHelper.dp2px(requireContext(), 56), R.drawable.ic_youwu, titleIconResId)
            mDatabind.textQuestionTitle.text = spannable
        } else {
            val spannable = SpanUtil.highlightKeywords(text, titleKeywordList, ContextCompat.getColor(requireContext(), R.color.c_ff763c), QMUIDisplayHelper.dp2px(requireContext(), 22), R.drawable.ic_youwu, titleIconResId)
            mDatabind.textQuestionTitle.text = spannable
        }
    }

    fun setTitleSize(newSize: Int) {
        // newSize is compared with the value getTextColor returns and stored through setTextColor.
        // With no adapter, only the title is resized.
        if (optionAdapter == null || newSize != optionAdapter!!.getTextColor()) {
            // The activity's titleSize is passed as the second argument of applyTextSize, as in
            // initView.
            val speed = trainActivity?.titleSize!!
            applyTextSize(mDatabind.textQuestionTitle, speed, newSize)
            optionAdapter?.setTextColor(newSize)
        }
    }

    fun applyTheme(context: Context, theme: AppTheme) {
        // Returns early when the same theme id is already applied, so repeated calls cost nothing.
        if (appTheme?.id() == theme.id()) return
        appTheme = theme
        mDatabind.textQuestionTitle.setTextColor(appTheme!!.titleColor(context))
        mDatabind.topEmptyView.setBackgroundColor(appTheme!!.dividerColor(context))
        mDatabind.containerFrame.setBackgroundColor(appTheme!!.backgroundColor(context))
        mDatabind.subtitleText.setTextColor(appTheme!!.answerColor(context))
        // Passes the theme to the adapter and redraws every row in its colours.
        optionAdapter?.setAppTheme(appTheme!!)
        optionAdapter?.notifyDataSetChanged()
    }

    fun restoreOptionState() {
        // Restores done mode and the shown answer, unlocks submit, then puts back any positions
        // the activity saved for this index.
        optionAdapter!!.multiMode = "1" == trainActivity?.getQuestion(index)?.isDone
        revealAnswer()
        mViewModel.locked.set(false)
        trainActivity?.selectedAnswers?.let{
            // Selections are restored only when the activity holds at least one entry.
            if (it.size > 0) {
                it[index]?.let {
                    optionAdapter!!.setSelectedPositions(it)
                }
            }
        }
    }

    /**
     * 图片为gif时刷新显示的图片地址
     */
    fun refreshGifImage() {
        // Any exception is swallowed.
        try {
            val question = trainActivity?.getQuestion(index)
            if (!question?.image.isNullOrEmpty()) {
                if (question?.image!!.contains("gif")) {
                    mViewModel.imageUrl.set(question.image_ydt)
                    // ObservableField.set does not notify when the value is unchanged, so
                    // notifyChange forces the image binding to reload.
                    mViewModel.imageUrl.notifyChange()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tells the activity this index no longer has a view, then cancels pending delayed work.
     */
    override fun onDestroyView() {
          /**
         * 清空保存状态变量
         */
        trainActivity?.clearFragmentAt( index )
        // A pending page advance or answer display belongs to this view.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        answerListener = null
        QuestionFragment.instance = null
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the theme makes the next applyTheme repaint instead of matching the old id.
        appTheme = null
    }

    /**
     * 获取缓存视图
     */
    fun getCachedView(viewId: Int): View? {
        // If the root view is null or has no such id, the non-local return gives null without
        // caching it, so a later call looks again.
        return viewCache.getOrPut(viewId) {
            view?.findViewById(viewId) ?: return null
        }
    }

    /**
     * 清理视图缓存（销毁视图时调用）
     */
    override fun clearViewCache() {
        // Views are cached per view instance, so they must be dropped when the view is destroyed.
        viewCache.clear()
    }

    override fun initData(savedInstanceState: Bundle?) { }

    override fun createObserver() { }

    companion object {
        /**
         * Argument key shared by newInstance and initView.
         */
        val indexKey = "MCURINDEX"

        /**
         * Stores the index in the arguments, which initView reads with !!.
         */
        fun newInstance(index: Int): QuestionMultiFragment {
            val fragment = QuestionMultiFragment()
            fragment.arguments = Bundle().apply {
                putInt(indexKey, index)
            }
            return fragment
        }
    }
}
