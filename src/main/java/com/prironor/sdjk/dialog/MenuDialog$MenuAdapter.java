package com.prironor.sdjk.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class MenuDialog$MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MenuDialog$MenuAdapter() {
        super(2131558725, null, 2, null);
    }

    @Override
    public void j(BaseViewHolder holder, String item) {
        View divider = holder.itemView.findViewById(2131363627);
        ((TextView)holder.itemView.findViewById(2131363590)).setText(item);

        // 最后一项不显示分隔线
        if (A(item) == 0) {
            if (s() == 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else if (A(item) == s() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }


    }
}
