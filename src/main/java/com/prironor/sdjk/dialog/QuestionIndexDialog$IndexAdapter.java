package com.prironor.sdjk.dialog;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.model.bean.QuesIndexBean;
import com.prironor.sdjk.widget.RoundTextView;

import java.util.ArrayList;

/**
 * Grid adapter for question numbers. A cell's colours depend on night mode, on selection, and on
 * the item's done and right flags.
 */
public final class QuestionIndexDialog$IndexAdapter extends BaseQuickAdapter<QuesIndexBean, BaseViewHolder> {
   public int selectedIndex;
   public IndexCallback clickListener;
   public boolean nightMode;

   /**
    * Reports the item's own index, not the adapter position. Once the listener is cleared, this
    * does nothing.
    */
   public static final void onItemClick(QuestionIndexDialog$IndexAdapter adapter, QuesIndexBean item, View it) {
      IndexCallback listener = adapter.clickListener;
      if (listener != null) {
         listener.onIndexChanged(item.getIndex());
      }

   }

   public QuestionIndexDialog$IndexAdapter(ArrayList<QuesIndexBean> data) {
      super(2131558545, data);
   }

   public final void setNightMode(boolean isNightMode) {
      this.nightMode = isNightMode;
   }

   public final void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   public final void setClickListener(IndexCallback listener) {
      this.clickListener = listener;
   }

   @Override
   public void convert(BaseViewHolder holder, QuesIndexBean item) {
      View view = holder.getView(2131363182);
      RoundTextView tvIndex = (RoundTextView)view;
      // Colours are only applied when the item sits at its own position
      if (item.getIndex() == holder.getAdapterPosition()) {
         // Each mode has the same branches. The selected cell has its own colours for right, wrong
         // and not done, and the other cells are coloured by done and right alone.
         if (!this.nightMode) {
            // Given the outer check, the adapter position here equals the item index.
            if (this.selectedIndex == holder.getAdapterPosition()) {
               if ("1".equals(item.isDone())) {
                  if ("1".equals(item.isRight())) {
                     tvIndex.setColors(Color.parseColor("#01C18D"), Color.parseColor("#01C18D"), Color.parseColor("#CCF3E8"));
                  } else {
                     tvIndex.setColors(Color.parseColor("#FF4D53"), Color.parseColor("#FF4D53"), Color.parseColor("#FFDBDC"));
                  }
               } else {
                  tvIndex.setColors(Color.parseColor("#BFBFBF"), Color.parseColor("#5C6066"), Color.parseColor("#338A9099"));
               }
            } else if ("1".equals(item.isDone())) {
               if ("1".equals(item.isRight())) {
                  tvIndex.setColors(Color.parseColor("#FFFFFF"), Color.parseColor("#01C18D"), Color.parseColor("#3301C18D"));
               } else {
                  tvIndex.setColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FF4D53"), Color.parseColor("#33FF4D53"));
               }
            } else {
               tvIndex.setColors(Color.parseColor("#BFBFBF"), Color.parseColor("#5C6066"), Color.parseColor("#FFFFFF"));
            }
         } else if (this.selectedIndex == holder.getAdapterPosition()) {
            if ("1".equals(item.isDone())) {
               if ("1".equals(item.isRight())) {
                  tvIndex.setColors(Color.parseColor("#C1E6DB"), Color.parseColor("#4EB79A"), Color.parseColor("#C1E6DB"));
               } else {
                  tvIndex.setColors(Color.parseColor("#E6C5C6"), Color.parseColor("#E65055"), Color.parseColor("#E6C5C6"));
               }
            } else {
               tvIndex.setColors(Color.parseColor("#B3B3B3"), Color.parseColor("#B3B3B3"), Color.parseColor("#338A9099"));
            }
         } else if ("1".equals(item.isDone())) {
            if ("1".equals(item.isRight())) {
               tvIndex.setColors(Color.parseColor("#00000000"), Color.parseColor("#01C18D"), Color.parseColor("#3301C18D"));
            } else {
               tvIndex.setColors(Color.parseColor("#00000000"), Color.parseColor("#FF4D53"), Color.parseColor("#33FF4D53"));
            }
         } else {
            tvIndex.setColors(Color.parseColor("#B3B3B3"), Color.parseColor("#B3B3B3"), Color.parseColor("#00000000"));
         }
      }

      // The number shown is 1-based: index 0 shows "1".
      tvIndex.setText(String.valueOf(item.getIndex() + 1));
      // The listener is set again on every bind, so it always refers to the item bound now.
      tvIndex.setOnClickListener((v) -> {
         onItemClick(this, item, v);
      });
      item.isDone();

   }

}
