/*
 * Shows a grid of numbered cells, one per question, with counts of right and wrong answers and a
 * progress label. Builder inflates the content layout, finds its views and makes an empty
 * IndexAdapter, whose night mode and the panel background follow AppSettings.isNightMode.
 * setQuestions fills the adapter and the counts, setCurrentIndex marks the selected cell and
 * writes the progress, and setIndexListener routes cell taps to IndexCallback.onIndexChanged.
 * setCurrentIndex divides by the questionCount that setQuestions stores, so setQuestions must come
 * first; with it skipped the label reads "n/0".
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.AppSettings;
import app.ext.TextStyleHelper;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.QuesIndexBean;
import com.prironor.sdjk.ui.adapter.base.MaxLineStaggeredGridLayoutManager;
import com.prironor.sdjk.ui.base.itemdecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.widget.RoundTextView;

public final class QuestionIndexDialog {
public static final class Builder extends UIDialog.Builder<QuestionIndexDialog.Builder> {
   public RecyclerView recyclerView;
   public TextView wrongCountView;
   public TextView rightCountView;
   public TextView progressView;
   public int questionCount;
   public QuestionIndexDialog.IndexAdapter adapter;

   /**
    * super.onClick runs first. Each of the two ids clears the listener before dismiss, so a cell
    * tapped while the dialog closes reaches no callback. A null view gives a null id and neither
    * branch runs.
    */
   @Override
   public void onClick(View view) {
      super.onClick(view);
      Integer id = view != null ? view.getId() : null;
      if (id != null && id == 2131363600) {
         clearIndexListener();
         dismiss();
      } else if (id != null && id == 2131363599) {
         clearIndexListener();
         dismiss();
      }
   }

   public Builder(Context context) {
      super(context);
      setAnimStyle(2131951851);
      setContentLayout(2131558500);
      // Six spans, laid out vertically; the third argument is passed on as given.
      MaxLineStaggeredGridLayoutManager layoutManager = new MaxLineStaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL, 5);
      this.recyclerView = (RecyclerView)this.findViewById(2131363131);
      this.wrongCountView = (TextView)this.findViewById(2131362299);
      this.rightCountView = (TextView)this.findViewById(2131362297);
      this.progressView = (TextView)this.findViewById(2131362298);
      // Starts with no items; setQuestions fills it.
      this.adapter = new QuestionIndexDialog.IndexAdapter(new ArrayList<>());
      // Night mode is read once, when the builder is made; a later switch does not recolour a
      // builder that already exists.
      if (AppSettings.INSTANCE.isNightMode()) {
         this.adapter.setNightMode(true);
         contentContainer.setBackgroundColor(ContextCompat.getColor(context, 2131100007));
      } else {
         this.adapter.setNightMode(false);
         contentContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
      }

      // Nested scrolling is off and hasFixedSize is false.
      TextStyleHelper.setupRecyclerView(this.recyclerView, layoutManager, this.adapter, false, false);
      SpacesItemDecoration decoration = new SpacesItemDecoration(16);
      this.recyclerView.addItemDecoration(decoration);
   }

   public final QuestionIndexDialog.Builder setQuestions(List<QuesIndexBean> list) {
      this.questionCount = list.size();
      // For now the label shows only the total; setCurrentIndex replaces it with "n/total".
      this.progressView.setText(String.valueOf(list.size()));
      this.adapter.setList(list);

      int right_count = 0;
      int wrong_count = 0;
      // Only done items ("1") are counted, and any isRight other than "1", null included, counts
      // as wrong. Example: done/right, done/wrong and not done gives right 1 and wrong 1.
      for (QuesIndexBean item : list) {
         if ("1".equals(item.isDone())) {
            if ("1".equals(item.isRight())) {
               ++right_count;
            } else {
               ++wrong_count;
            }
         }
      }

      this.wrongCountView.setText(String.valueOf(wrong_count));
      this.rightCountView.setText(String.valueOf(right_count));
      return this;
   }

   public final QuestionIndexDialog.Builder setIndexListener(IndexCallback listener) {
      this.adapter.setClickListener(listener);
      return this;
   }

   public final QuestionIndexDialog.Builder clearIndexListener() {
      this.adapter.setClickListener(null);
      return this;
   }

   public final QuestionIndexDialog.Builder setCurrentIndex(int index) {
      // The index is zero-based, and index + 1 is summed before the concatenation. Example: index
      // 4 of 20 questions shows "5/20".
      this.progressView.setText(index + 1 + "/" + this.questionCount);
      // Nothing is notified here. convert reads selectedIndex, so only cells bound after this call
      // show the new selection.
      this.adapter.setSelectedIndex(index);
      return this;
   }

}

public static final class IndexAdapter extends BaseQuickAdapter<QuesIndexBean, BaseViewHolder> {
   public int selectedIndex;
   public IndexCallback clickListener;
   public boolean nightMode;

   /**
    * With no listener the tap is dropped. The index reported is the item's own, not the cell's
    * adapter position.
    */
   public static final void onItemClick(QuestionIndexDialog.IndexAdapter adapter, QuesIndexBean item, View it) {
      IndexCallback listener = adapter.clickListener;
      if (listener != null) {
         listener.onIndexChanged(item.getIndex());
      }

   }

   public IndexAdapter(ArrayList<QuesIndexBean> data) {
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

   /**
    * Three colours are chosen from night mode, whether this cell is the selected one, and the
    * item's done and right flags. Not done ignores rightness, so each mode has five cases.
    */
   @Override
   public void convert(BaseViewHolder holder, QuesIndexBean item) {
      RoundTextView tvIndex = (RoundTextView)holder.getView(2131363182);
      // Colours are only applied when the item sits at its own position
      if (item.getIndex() == holder.getAdapterPosition()) {
         if (!this.nightMode) {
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

      // The label is one-based. The click listener is set again on each bind, so it holds the item
      // last bound to this holder.
      tvIndex.setText(String.valueOf(item.getIndex() + 1));
      tvIndex.setOnClickListener((v) -> {
         onItemClick(this, item, v);
      });
      item.isDone();

   }

}
}
