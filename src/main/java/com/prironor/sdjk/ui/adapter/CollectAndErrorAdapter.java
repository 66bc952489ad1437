/*
 * Lists questions as numbered rows with a check box shown only in edit mode, and tracks which rows
 * are ticked. Each holder gets its check-box listener once, when it is created. On a toggle, the
 * row's position and state go into checkedStates, the map is scanned, and the listener learns
 * whether every recorded state is true. convert reads the same map to restore the tick when a row
 * is rebound, and animates the box in whenever it is shown.
 */
package com.prironor.sdjk.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.Question;
import com.prironor.sdjk.widget.AnimatedCheckBox;

import java.util.Iterator;
import java.util.Map;

public final class CollectAndErrorAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
   public CollectAndErrorAdapter.OnAllCheckedListener listener;
   /**
    * Keyed by adapter position. A row enters only after its box is toggled, so rows never touched
    * are absent and do not count in the all-checked test.
    */
   public Map<Integer, Boolean> checkedStates = new java.util.HashMap<>();
   public boolean editMode;

   public static final void onItemCheckedChanged(CollectAndErrorAdapter adapter, BaseViewHolder viewHolder, AnimatedCheckBox checkBox, boolean isChecked) {
      Boolean checked = isChecked;
      adapter.checkedStates.put(viewHolder.getAdapterPosition(), checked);
      Iterator<Map.Entry<Integer, Boolean>> iterator = adapter.checkedStates.entrySet().iterator();
      boolean allChecked;

      // Stops at the first false entry. The map is never empty here, because the current row was
      // just put, so at least one entry is checked.
      while(true) {
         if (!iterator.hasNext()) {
            allChecked = true;
            break;
         }

         Map.Entry<Integer, Boolean> entry = iterator.next();
         if (!entry.getValue().booleanValue()) {
            allChecked = false;
            break;
         }
      }

      CollectAndErrorAdapter.OnAllCheckedListener currentListener = adapter.listener;
      if (currentListener != null) {
         currentListener.onAllCheckedChanged(allChecked);
      }

   }

   protected CollectAndErrorAdapter() {
      super(R.layout.item_collect_and_error_layout, null);
   }

   @Override
   public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
      CollectAndErrorAdapter adapter = this;
      ((AnimatedCheckBox)viewHolder.getView(R.id.chooseCb)).setOnCheckedChangeListener((checkBox, isChecked) -> onItemCheckedChanged(adapter, viewHolder, checkBox, isChecked));
   }

   @Override
   public void convert(BaseViewHolder holder, Question item) {
      holder.setText(R.id.questionTv, "" + (holder.getAdapterPosition() + 1) + " 、" + item.getIssue());
      AnimatedCheckBox checkBox = (AnimatedCheckBox)holder.getView(R.id.chooseCb);
      checkBox.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
      // An absent entry and a false entry both give an unticked box.
      Object checked = this.checkedStates.get(holder.getAdapterPosition());
      checkBox.setChecked(Boolean.TRUE.equals(checked));
      if (checkBox.getVisibility() == View.VISIBLE) {
         // Slides the box up from its own measured height, overshoots to -10 and then 10, and
         // settles at 0 while fading in, all over one second.
         ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(checkBox, "translationY", new float[]{(float)checkBox.getMeasuredHeight(), -10.0F, 10.0F, 0.0F});
         ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(checkBox, "alpha", new float[]{0.0F, 1.0F, 1.0F, 1.0F});
         AnimatorSet set = new AnimatorSet();
         set.playTogether(new Animator[]{translationAnimator, alphaAnimator});
         set.setDuration(1000L);
         set.start();
      }

   }

   public interface OnAllCheckedListener {
      void onAllCheckedChanged(boolean allChecked);
   }
}
