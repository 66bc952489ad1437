package com.prironor.sdjk.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.ActivityLearningMaterialLayoutBinding
import com.prironor.sdjk.model.bean.VersionBean
import com.prironor.sdjk.ui.adapter.LearningMaterialAdapter
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.LearningModel

import app.util.ActivityNavigator

import ext.setupRecyclerView

class LearningMaterialActivity: BaseVmDbActivity<LearningModel,ActivityLearningMaterialLayoutBinding>(){
    private val adapter: LearningMaterialAdapter by lazy {
        LearningMaterialAdapter()
    }
    override fun observeViewModel() {
        viewModel.getMaterialsLiveData().observe(this,{
            // Shows the item count as text, for example "12" for twelve materials.
            viewModel.addressField.set(it.size.toString())
            adapter.W(it)
        })
    }

    override fun initViews(bundle: Bundle?) {
        binding.model=viewModel
        setToolbarTitle("电子版答案")
        viewModel.loadLearningMaterials()
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val manager = LinearLayoutManager(getActivityRef().get(), RecyclerView.VERTICAL, false)
        mRecyclerView.setupRecyclerView(manager, adapter, true)
        // Only a tap on tvTitle opens the viewer. dictValue, dictLabel and dictCode are passed as
        // "url", "title" and "code", the keys LearningMaterialPDFActivity reads.
        adapter.Z{adapter, view, position ->
            val child: View = view
            if (child.getId() == R.id.tvTitle) {
                val bean = adapter.getItem(position) as VersionBean
                ActivityNavigator.instance.navigateTo<LearningMaterialPDFActivity>(
                    this,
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
