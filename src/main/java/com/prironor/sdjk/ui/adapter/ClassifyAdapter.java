/*
 * Binds each exercise item to a row showing its title and a running number, the holder's adapter
 * position plus one, so the first row reads 1.
 */
package com.prironor.sdjk.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;

import java.util.List;

import model.ExerciseItem;

public final class ClassifyAdapter extends BaseQuickAdapter<ExerciseItem, BaseViewHolder> {
   public ClassifyAdapter(List<ExerciseItem> data) {
      super(R.layout.item_item_classify, data);
   }

   @Override
   public void convert(BaseViewHolder holder, ExerciseItem item) {
      ((TextView)holder.getView(R.id.tvNumber)).setText(String.valueOf(holder.getAdapterPosition() + 1));
      ((TextView)holder.getView(R.id.tvTitle)).setText(item.getTitle());
   }
}
