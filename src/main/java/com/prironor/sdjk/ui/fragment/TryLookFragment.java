/*
 * Prompt shown when a trial viewing ends. initData picks the prompt text by type, shows the retry
 * button, and wires the back, retry and open buttons to an optional TryLookListener. type must be
 * set through setType before initData runs, since initData reads it only once. onDestroyView drops
 * the listener, so the host must set it again for a new view.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.fragment.BaseFragment;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;
import com.prironor.sdjk.widget.rview.RTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 试看结束提示
 */
public final class TryLookFragment extends BaseFragment<BaseViewModel> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Has no effect on a view that is already set up, because the text is chosen only when
     * initData runs.
     */
    public final void setType(String type) {
        this.type = type;
    }

    public final void setListener(TryLookListener listener) {
        this.listener = listener;
    }

    /**
     * 科目类型 1-科一  4-科四
     */
    public String type = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the listener cleared, clicks arriving during teardown reach no host, and the
        // fragment keeps no reference to it after its view is gone.
        this.listener = null;
        this.clearViewCache();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only "1" and "4" replace the prompt; any other type keeps the layout's text. Retry is
        // always made visible, whatever the type.
        if (Intrinsics.areEqual(this.type, "1")) {
            ((AppCompatTextView) this.getRootView().findViewById(R.id.tryLookTv)).setText("试看结束，开通科一会员观看完整视频");
        } else if (Intrinsics.areEqual(this.type, "4")) {
            ((AppCompatTextView) this.getRootView().findViewById(R.id.tryLookTv)).setText("试看结束，开通科四会员观看完整视频");
        }

        ((RTextView) this.getRootView().findViewById(R.id.retryBt)).setVisibility(View.VISIBLE);
        ((AppCompatImageView) this.getRootView().findViewById(R.id.retryBackIv)).setOnClickListener(it -> {
            // Each button reads the listener at click time, so a listener set after initData still
            // receives the events.
            TryLookListener listener = this.listener;
            if (listener != null) {
                listener.close();
            }

        });
        ((RTextView) this.getRootView().findViewById(R.id.retryBt)).setOnClickListener(it -> {
            TryLookListener listener = this.listener;
            if (listener != null) {
                listener.onRetry();
            }

        });
        ((AppCompatButton) this.getRootView().findViewById(R.id.openBt)).setOnClickListener(it -> {
            // Open and retry differ only in which listener method they call; none of the three
            // buttons changes this fragment's own state.
            TryLookListener listener = this.listener;
            if (listener != null) {
                listener.onOpen();
            }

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
        return 2131558531;
    }

    public TryLookListener listener;

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * 试看结束操作回调
     */
    public interface TryLookListener {
        /**
         * 开通
         */
        void onOpen();

        /**
         * 重试
         */
        void onRetry();

        /**
         * 关闭
         */
        void close();
    }
}
