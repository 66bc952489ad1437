package com.prironor.sdjk.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.QuestionDatabase
import app.ext.launchRequest
import app.ext.setupRecyclerView
import app.util.IntentHelper
import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.ActivityClassifyExerciseLayoutBinding
import com.prironor.sdjk.model.bean.Question
import com.prironor.sdjk.ui.adapter.ClassifyAdapter
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.ClassifyExerciseModel
import model.ExerciseItem

/**
 * 地方专项: the questions of one category of the question bank (t_app_question_category, category
 * "1" or "2" from the extra "type") for the subject and car type it is started with, listed by
 * number and title. A tap starts practice on the listed questions at the tapped one.
 */
class PlacesProjectActivity : BaseVmDbActivity<ClassifyExerciseModel, ActivityClassifyExerciseLayoutBinding>() {

    private val dataHelper by lazy { QuestionDatabase(this) }
    private val questions = ArrayList<Question>()
    private val rows = ArrayList<ExerciseItem>()
    private val adapter = ClassifyAdapter(rows)

    override fun getLayoutId(): Int = R.layout.activity_classify_exercise_layout

    override fun initView(savedInstanceState: Bundle?) {
        // The category and subject go into the query's text, so only the known values pass.
        val type = if (intent.getStringExtra("type") == "2") "2" else "1"
        val kemu = if (intent.getStringExtra("subject") == "subject_4") "4" else "1"
        val carType = intent.getStringExtra("carType").toString()
        val title = (if (kemu == "4") "科目四/" else "科目一/") + (if (type == "2") "地方专项二" else "地方专项一")
        setToolbarTitle(title)
        (findViewCached(R.id.recyclerView) as RecyclerView).setupRecyclerView(LinearLayoutManager(this), adapter, false)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                IntentHelper.putExtras(
                    Intent(this, TrainExerciseActivity::class.java),
                    "ids" to questions.joinToString(",") { it.id },
                    "index" to position,
                    "type" to type,
                    "name" to title,
                    "model" to carType,
                    "subject" to kemu
                )
            )
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        }
        mViewModel.launchRequest({ dataHelper.queryCategoryQuestions(type, carType, kemu) }, { list ->
            questions.addAll(list)
            rows.addAll(list.map { ExerciseItem().apply { setTitle(it.issue) } })
            adapter.setList(rows)
        }, { showMessage("获取题目异常") })
    }
}
