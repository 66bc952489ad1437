/*
 * Binds each mock-exam history record to a row, showing its score with a 分 suffix and its creation
 * time as given.
 */
package com.prironor.sdjk.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.SimulateResultBean;

import java.util.List;

/**
 * Rows of the mock-exam history: the score and the time the exam was saved.
 */
public final class SimulateResultListAdapter extends BaseQuickAdapter<SimulateResultBean, BaseViewHolder> {

    public SimulateResultListAdapter(List<SimulateResultBean> data) {
        super(R.layout.item_simulate_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimulateResultBean item) {
        // The score is shown as it is stored, without formatting.
        holder.setText(R.id.resultScoreTv, item.getScore() + "分");
        holder.setText(R.id.resultTimeTv, item.getCreateTime());
    }
}
