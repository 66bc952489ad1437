/*
 * Lists learning materials in a vertical RecyclerView. initView binds the view model to the layout
 * and requests the list. The materialsLiveData observer writes the item count into name and
 * replaces the adapter's list. A tap on a row's start button opens LearningMaterialPDFActivity for
 * that item.
 */
package com.prironor.sdjk.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.ActivityLearningMaterialLayoutBinding
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.ui.adapter.LearningMaterialAdapter
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.LearningModel

import app.util.ActivityNavigator

import app.ext.setupRecyclerView

class LearningMaterialActivity: BaseVmDbActivity<LearningModel,ActivityLearningMaterialLayoutBinding>(){
    /**
     * Lazy and shared, so the observer and initView fill and wire the same adapter.
     */
    private val adapter: LearningMaterialAdapter by lazy {
        LearningMaterialAdapter()
    }
    override fun createObserver() {
        mViewModel.materialsLiveData.observe(this,{
            // The count is stored as text, e.g. 5 items gives "5".
            mViewModel.name.set(it.size.toString())
            adapter.setList(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The model is bound before the fetch so that name updates reach the layout.
        mDatabind.setModel(mViewModel)
        setToolbarTitle("电子版答案")
        mViewModel.getLearningMaterials()
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        val manager = LinearLayoutManager(activityWR.get(), RecyclerView.VERTICAL, false)
        mRecyclerView.setupRecyclerView(manager, adapter, true)
        // Only a tap on the row's start button opens the viewer. dictValue, dictLabel and dictCode are passed as
        // "url", "title" and "code", the keys LearningMaterialPDFActivity reads.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.startLearningBt) {
                // The cast expects every adapter item to be a VersionBean.
                val bean = adapter.getItem(position) as VersionBean
                ActivityNavigator.navigateTo(
                    this, LearningMaterialPDFActivity::class.java,
                    "url" to bean.dictValue,
                    "title" to bean.dictLabel,
                    "code" to bean.dictCode
                )
                overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learning_material_layout
    }
}
