/*
 * Binds exercise items to numbered rows in which even and odd positions form two interleaved
 * numberings, each with its own number background.
 */
package com.prironor.sdjk.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;

import java.util.List;

import model.ExerciseItem;

public final class ExcellentExerciseAdapter extends BaseQuickAdapter<ExerciseItem, BaseViewHolder> {
   /**
    * Holds the last even-position number bound, so it follows the order of binding, not the item
    * count.
    */
   public int evenCount;
   public int oddCount;

   public ExcellentExerciseAdapter(List<ExerciseItem> data) {
      super(R.layout.item_item_classify, data);
   }

   @Override
   public void convert(BaseViewHolder holder, ExerciseItem item) {
      if (holder.getAdapterPosition() % 2 == 0) {
         holder.setBackgroundResource(R.id.tvNumber, R.drawable.tv_excellent_even_bg);
      } else {
         holder.setBackgroundResource(R.id.tvNumber, R.drawable.tv_excellent_odd_bg);
      }

      // Both parities use position / 2 + 1, so positions 0, 1, 2 and 3 read 1, 1, 2 and 2.
      if (holder.getAdapterPosition() % 2 == 0) {
         this.evenCount = holder.getAdapterPosition() / 2 + 1;
         ((TextView)holder.getView(R.id.tvNumber)).setText(String.valueOf(this.evenCount));
      } else {
         this.oddCount = holder.getAdapterPosition() / 2 + 1;
         ((TextView)holder.getView(R.id.tvNumber)).setText(String.valueOf(this.oddCount));
      }

      ((TextView)holder.getView(R.id.tvTitle)).setText(item.getTitle());
   }
}
