/*
 * Training-mode selector: three buttons act as a single-choice group, with order selected at the
 * start. Clicking an unselected button selects it, deselects the other two and reports a mode code
 * to TrainModeListener: 1 for order, 2 for random, 3 for backup. Clicking the button that is
 * already selected does nothing. A separate row toggles the app-wide auto-read flag, but the icon
 * is not bound to that flag here; the host calls showAutoReadOn or showAutoReadOff to match it.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.ui.base.fragment.BaseFragment;
import com.prironor.sdjk.ui.viewmodel.JKViewModel;
import com.prironor.sdjk.widget.rview.RTextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrainModeFragment extends BaseFragment<JKViewModel> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void setListener(TrainModeListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the icon drawable on autoReadTv; the flag itself is changed by the
     * autoReadQuestionLi row.
     */
    public final void showAutoReadOn() {
        ((RTextView) this.getRootView().findViewById(R.id.autoReadTv)).getTextViewHelper()
                .setIcon(AppCompatResources.getDrawable(SDApplication.Companion.getApplication(), 2131230842));
    }

    public final void showAutoReadOff() {
        ((RTextView) this.getRootView().findViewById(R.id.autoReadTv)).getTextViewHelper()
                .setIcon(AppCompatResources.getDrawable(SDApplication.Companion.getApplication(), 2131230843));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((Button) this.getRootView().findViewById(R.id.orderTrainBt)).setSelected(true);
        ((Button) this.getRootView().findViewById(R.id.randomTrainBt)).setOnClickListener(it -> {
            // The guard keeps a repeat click from firing onModeChanged again for the same mode.
            if (!it.isSelected()) {
                ((Button) this.getRootView().findViewById(R.id.randomTrainBt)).setSelected(true);
                ((Button) this.getRootView().findViewById(R.id.orderTrainBt)).setSelected(false);
                ((Button) this.getRootView().findViewById(R.id.backupTrainBt)).setSelected(false);
                // Read once, so the null check and the call use the same listener.
                final TrainModeListener listener = this.listener;
                if (listener != null) {
                    listener.onModeChanged(2);
                }
            }
        });
        ((Button) this.getRootView().findViewById(R.id.orderTrainBt)).setOnClickListener(it -> {
            if (!it.isSelected()) {
                ((Button) this.getRootView().findViewById(R.id.randomTrainBt)).setSelected(false);
                ((Button) this.getRootView().findViewById(R.id.orderTrainBt)).setSelected(true);
                ((Button) this.getRootView().findViewById(R.id.backupTrainBt)).setSelected(false);
                final TrainModeListener listener = this.listener;
                if (listener != null) {
                    listener.onModeChanged(1);
                }
            }
        });
        ((Button) this.getRootView().findViewById(R.id.backupTrainBt)).setOnClickListener(it -> {
            if (!it.isSelected()) {
                ((Button) this.getRootView().findViewById(R.id.randomTrainBt)).setSelected(false);
                ((Button) this.getRootView().findViewById(R.id.orderTrainBt)).setSelected(false);
                ((Button) this.getRootView().findViewById(R.id.backupTrainBt)).setSelected(true);
                final TrainModeListener listener = this.listener;
                if (listener != null) {
                    listener.onModeChanged(3);
                }
            }
        });
        ((LinearLayoutCompat) this.getRootView().findViewById(R.id.autoReadQuestionLi)).setOnClickListener(it -> {
            // Flips the current shared isAutoReadable value; anything reacting to it lives outside
            // this fragment, whose createObserver is empty.
            SDApplication.Companion.getAppViewModelInstance().isAutoReadable()
                    .setValue(!SDApplication.Companion.getAppViewModelInstance().isAutoReadable()
                            .getValue());
        });
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void createObserver() {
    }

    @Override
    public int getLayoutId() {
        return 2131558530;
    }

    /**
     * Set by the host through setListener; while it is null, mode clicks still update the buttons
     * but report nothing.
     */
    public TrainModeListener listener;

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache after base teardown; unlike TryLookFragment, this fragment keeps the
        // listener.
        this.clearViewCache();
    }

    /**
     * 训练模式监听
     */
    public interface TrainModeListener {
        /**
         * 训练模式切换
         */
        void onModeChanged(int mode);
    }
}
