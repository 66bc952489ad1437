/*
 * Shows each version entry's label next to a start button. The button is registered for the
 * adapter's child-click callback and is enabled only when the entry's dictValue is non-empty;
 * TextUtils.isEmpty treats null and "" alike.
 */
package com.prironor.sdjk.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.VersionBean;

public final class LearningMaterialAdapter extends BaseQuickAdapter<VersionBean, BaseViewHolder> {
   public LearningMaterialAdapter() {
      super(R.layout.item_learning_material, null);
      this.addChildClickViewIds(R.id.startLearningBt);
   }

   @Override
   public void convert(BaseViewHolder holder, VersionBean item) {
      ((AppCompatTextView)holder.itemView.findViewById(R.id.materialTitleTv)).setText(item.getDictLabel());
      ((AppCompatButton)holder.itemView.findViewById(R.id.startLearningBt)).setEnabled(!TextUtils.isEmpty(item.getDictValue()));
   }
}
