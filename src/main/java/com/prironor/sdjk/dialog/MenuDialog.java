/*
 * Builds a menu dialog that lists strings in a RecyclerView, with an optional cancel text. Clicks
 * on items and on the cancel view dismiss the dialog if dismissOnClick is set, then report to the
 * GenericDialogListener. The listener is never cleared, so repeated clicks keep reaching it. After
 * setItems, the next layout change of the list posts run(), which caps the list height at three
 * quarters of the screen. Centered gravity removes the cancel text and switches the animation.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ext.TextStyleHelper;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MenuDialog {
public static final class Builder extends BaseDialog.Builder<MenuDialog.Builder> implements View.OnLayoutChangeListener, Runnable, OnItemClickListener {
    
    public final MenuDialog.MenuAdapter adapter;
    public final RecyclerView recyclerView;
    public final TextView cancelView;
    public GenericDialogListener<?> listener;
    /**
     * Applies to both item clicks and the cancel view.
     */
    public boolean dismissOnClick = true;
    
    public Builder(Context context) {
        super(context);
        setContentView(2131558724);
        setAnimStyle(2131951851);
        recyclerView = (RecyclerView) findViewById(2131363187); // R.id.rv_menu_list
        cancelView = (TextView) findViewById(2131363589); // R.id.tv_menu_cancel
        setOnClickListener(this.cancelView);
        adapter = new MenuDialog.MenuAdapter();
        adapter.setOnItemClickListener(this);
        TextStyleHelper.setupRecyclerView(this.recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false), this.adapter, true, false);
    }

    public final MenuDialog.Builder setItems(List<String> items) {
        this.adapter.setList(items);
        // Adds the listener once per setItems; onLayoutChange removes it on the first layout
        // change, so each item update gets a single height check.
        this.recyclerView.addOnLayoutChangeListener(this);
        return this;
    }

    public final MenuDialog.Builder setListener(GenericDialogListener<?> listener) {
        this.listener = listener;
        return this;
    }
    
    
    /**
     * Full display height in pixels from the resources' metrics, used as the base for the list's
     * height cap.
     */
    public final int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 取消按钮的文本
     */
    public final MenuDialog.Builder setCancelText(CharSequence text) {
        this.cancelView.setText(text);
        return this;
    }

    @Override
    public MenuDialog.Builder setGravity(int gravity) {
        // Only CENTER_VERTICAL or CENTER clears the cancel text and switches the animation. Other
        // values pass through unchanged.
        if (Gravity.CENTER_VERTICAL == gravity || Gravity.CENTER == gravity) {
            // 自适应同时去掉取消键
            setCancelText(null);
            setAnimStyle(2131952020);
        }

        // The cast keeps the chained call typed as this builder.
        return (MenuDialog.Builder) super.setGravity(gravity);
    }

    @Override
    public void onClick(View view) {
        if (this.dismissOnClick) {
            dismiss();
        }

        // Only the cancel view reports onCancel; any other view that reaches here only dismisses.
        if (view == this.cancelView) {
            if (this.listener != null) {
                this.listener.onCancel(this.getDialog());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (this.dismissOnClick) {
            dismiss();
        }

        if (this.listener != null) {
            // Passes the clicked position and the string at that position.
            this.listener.onResult(this.getDialog(), position, this.adapter.getItem(position));
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Posting defers the height change until after the current layout pass instead of changing
        // params inside the callback.
        this.recyclerView.removeOnLayoutChangeListener(this);
        post(this);
    }

    // 列表高度最多占屏幕高度的四分之三
    @Override
    public void run() {
        ViewGroup.LayoutParams params = this.recyclerView.getLayoutParams();
        // Divides before multiplying: 2340 gives 585 * 3 = 1755, and 2342 also gives 1755, because
        // the remainder is dropped.
        int maxHeight = getScreenHeight() / 4 *3;
        if (this.recyclerView.getHeight() > maxHeight) {
            if (params.height != maxHeight) {
                params.height = maxHeight;
                this.recyclerView.setLayoutParams(params);
            }
        } else if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.recyclerView.setLayoutParams(params);
        }
    }
}

/**
 * Binds each menu string to one row and hides the divider under the last row only.
 */
static final class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MenuAdapter() {
        super(2131558725);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        View divider = holder.itemView.findViewById(2131363627);
        ((TextView)holder.itemView.findViewById(2131363590)).setText(item);

        // 最后一项不显示分隔线
        if (getItemPosition(item) == 0) {
            if (getItemCount() == 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else if (getItemPosition(item) == getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }


    }
}
}
