/*
 * Loads the current subject's free questions from the local question database and fills two lists
 * in the same order: questions keeps the full records and rows keeps one adapter item per
 * question. A tapped position therefore points at the same question in both lists. The click
 * handler relies on this when it passes all joined ids and the tapped index to
 * TrainExerciseActivity. The count text is set only after the query succeeds.
 */
package com.prironor.sdjk.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.QuestionDatabase
import app.ext.launchRequest
import app.ext.setupRecyclerView
import app.util.IntentHelper
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.ActivitySecretBeforeExamLayoutBinding
import com.prironor.sdjk.model.bean.Question
import com.prironor.sdjk.ui.adapter.ClassifyAdapter
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.SecretBeforeExamModel
import model.ExerciseItem

/**
 * 考前秘卷: the question bank's free questions (question_free) of the current subject in their
 * order, with their count. A tap starts practice on the paper at the tapped question.
 */
class SecretBeforeExamActivity : BaseVmDbActivity<SecretBeforeExamModel, ActivitySecretBeforeExamLayoutBinding>() {

    private val dataHelper by lazy { QuestionDatabase(this) }
    private val questions = ArrayList<Question>()
    private val rows = ArrayList<ExerciseItem>()
    private val adapter = ClassifyAdapter(rows)

    override fun getLayoutId(): Int = R.layout.activity_secret_before_exam_layout

    override fun initView(savedInstanceState: Bundle?) {
        // A null subject falls back to "1". Any value other than "4" gets the 科目一 title but is
        // still passed unchanged to the query and the practice screen.
        val subject = SDApplication.appViewModelInstance.subjectType.value ?: "1"
        setToolbarTitle(if (subject == "4") "科目四/考前秘卷" else "科目一/考前秘卷")
        mDatabind.setSecretModel(mViewModel)
        mDatabind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter, false)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                IntentHelper.putExtras(
                    Intent(this, TrainExerciseActivity::class.java),
                    "ids" to questions.joinToString(",") { it.id },
                    "index" to position,
                    "type" to "7",
                    "name" to "考前秘卷",
                    "subject" to subject
                )
            )
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        }
        mViewModel.launchRequest({ dataHelper.queryFreeQuestions(subject) }, { list ->
            questions.addAll(list)
            rows.addAll(list.map { ExerciseItem().apply { setTitle(it.issue) } })
            adapter.setList(rows)
            // With 50 questions this shows "共 50 题". On failure it is not set here.
            mViewModel.countText.set("共 ${list.size} 题")
        }, { showMessage("获取题目异常") })
    }
}
