/*
 * Demo video list screen: onCreateView inflates a layout, attaches a vertical list with a lazily
 * created VideoCoverAdapter, and fills it with identical sample VideoBean items, their count
 * chosen by the "subject" argument. The adapter lives on the fragment instance, so it survives
 * view recreation. container holds the current root view so that onResume can relayout it.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.VideoBean;
import com.prironor.sdjk.ui.adapter.VideoCoverAdapter;

import app.ext.TextStyleHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class TestFragment extends Fragment {
    public static final TestCompanion Companion = new TestCompanion();
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public View container;

    /**
     * Created on the first getAdapter call through AdapterFactory.INSTANCE; the same adapter then
     * serves every later view of this fragment.
     */
    public final Lazy adapter;

    public final VideoCoverAdapter getAdapter() {
        return (VideoCoverAdapter) this.adapter.getValue();
    }

    /**
     * Replaces the adapter's list with size new items, so a size of 0 or less empties it; size 5
     * gives five entries with the same cover and duration "3:50".
     */
    public final void loadVideos(int size) {
        List dataSet = new ArrayList();

        for (int index = 0; index < size; ++index) {
            VideoBean item = new VideoBean();
            item.setCoverFileUrl("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbkimg.cdn.bcebos.com%2Fpic%2F4610b912c8fcc3cedeac51d49245d688d53f20ec&refer=http%3A%2F%2Fbkimg.cdn.bcebos.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1647412682&t=9db81f04a26a10903ad97ff5cf63abf8");
            item.setVideoDuration("3:50");
            dataSet.add(item);
        }

        this.getAdapter().setList(dataSet);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558529, container, false);

        // Stored in the field, not in the container parameter that shadows it, so that onResume
        // can reach the root.
        this.container = view;

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.videoRecyclerView);
        TextStyleHelper.setupRecyclerView(recyclerView, new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false), this.getAdapter(), false, false);
        Bundle arguments = this.getArguments();

        Integer subject;
        if (arguments != null) {
            // getInt yields 0 when the key is missing, which matches none of the subjects below,
            // so nothing is loaded.
            subject = arguments.getInt("subject");
        } else {
            subject = null;
        }

        // 按科目生成不同数量的测试数据
        if (subject == null || subject.intValue() != 1) {
            if (subject == null || subject.intValue() != 2) {
                if (subject == null || subject.intValue() != 3) {
                    if (subject != null && subject.intValue() == 4) {
                        this.loadVideos(5);
                    }
                } else {
                    this.loadVideos(10);
                }
            } else {
                this.loadVideos(20);
            }
        } else {
            this.loadVideos(30);
        }

        return this.container;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the root saved in onCreateView to ask the view with id container to lay out again
        // on every resume.
        View view = this.container;
        ((ConstraintLayout) view.findViewById(R.id.container)).requestLayout();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public TestFragment() {
        this.adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    public static final class TestCompanion {
        public TestCompanion() {
        }
    }
}
