/*
 * Lists exercise categories for one subject and car type in a two-column grid, reading them from
 * the local question database; tapping a category opens TrainExerciseActivity for it. Subject and
 * carType come from intent extras. The query runs through launchRequest, and its success callback
 * fills questionList, hands it to the adapter and sets the click handler. trainType is set inside
 * the query function and later read by the click handler, so the condition passed on depends on
 * that query having run.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivityClassifyExerciseLayoutBinding;
import com.prironor.sdjk.ui.adapter.ClassifyAdapter;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.ClassifyExerciseModel;

import app.database.QuestionDatabase;
import app.ext.BaseViewModelExtKt;
import app.ext.TextStyleHelper;
import app.util.ActivityNavigator;
import app.util.IntentHelper;

import model.ExerciseItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClassifyExerciseActivity extends BaseVmDbActivity<ClassifyExerciseModel, ActivityClassifyExerciseLayoutBinding> {

    /**
     * The database is created on the first getQuestionDatabase call, from the activity held by
     * getActivityWR().
     */
    public final Lazy questionDatabaseLazy = LazyKt.lazy(new Function0<QuestionDatabase>() {
        @Override
        public final QuestionDatabase invoke() {
            return new QuestionDatabase(getActivityWR().get());
        }
    });

    /**
     * The adapter is built on this list, and the click handler indexes it by position, so it must
     * keep the order given to setList.
     */
    public ArrayList<ExerciseItem> questionList = new ArrayList<>();
    public ClassifyAdapter adapter;
    public String subject = "subject_1";
    public String carType = "";
    /**
     * Empty until the query function runs, then "k1_3" or "k4_3".
     */
    public String trainType = "";

    public ClassifyExerciseActivity() {
        super();
    }

    public final QuestionDatabase getQuestionDatabase() {
        return (QuestionDatabase) questionDatabaseLazy.getValue();
    }

    public final ArrayList<ExerciseItem> getQuestionList() {
        return questionList;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextStyleHelper.setTitleText((TextView) findViewCached(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar), "分类练习");
        TextStyleHelper.setOnClickListener((FrameLayout) findViewCached(R.id.MyTopBarLayout).findViewById(R.id.flBack),
                new Function1<View, Unit>() {
                    @Override
                    public final Unit invoke(View it) {
                        finish();
                        return Unit.INSTANCE;
                    }
                });
        // String.valueOf turns a missing extra into the text "null". That is not "subject_1", so
        // the query falls to trainType "k4_3".
        this.subject = String.valueOf(getIntent().getStringExtra("subject"));
        this.carType = String.valueOf(getIntent().getStringExtra("carType"));
        // Cleared before the adapter is built so the adapter starts empty.
        this.questionList.clear();
        this.adapter = new ClassifyAdapter(this.questionList);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        // Two spans in vertical orientation.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        Intrinsics.checkNotNull(baseQuickAdapter);
        // not scrolled by itself inside a scrolling parent; hasFixedSize keeps its default
        TextStyleHelper.setupRecyclerView(recyclerView, layoutManager, baseQuickAdapter, false);
        // launchRequest takes three functions: the query, the success callback with its result,
        // and the error callback.
        BaseViewModelExtKt.launchRequest(getMViewModel(), new Function0<List<ExerciseItem>>() {
            @Override
            public final List<ExerciseItem> invoke() {
                List<ExerciseItem> columns;
                // Only the exact value "subject_1" selects "k1_3"; every other subject uses
                // "k4_3".
                if (Intrinsics.areEqual(ClassifyExerciseActivity.this.subject, "subject_1")) {
                    trainType = "k1_3";
                    columns = getQuestionDatabase().queryColumns(ClassifyExerciseActivity.this.carType, trainType);
                } else {
                    trainType = "k4_3";
                    columns = getQuestionDatabase().queryColumns(ClassifyExerciseActivity.this.carType, trainType);
                }
                return columns;
            }
        }, new Function1<List<ExerciseItem>, Unit>() {
            @Override
            public final Unit invoke(List<ExerciseItem> data) {
                // Rows are appended, not replaced, and then handed to the adapter.
                questionList.addAll(data);
                BaseQuickAdapter baseQuickAdapter = adapter;
                Intrinsics.checkNotNull(baseQuickAdapter);
                baseQuickAdapter.setList(questionList);
                BaseQuickAdapter baseQuickAdapter2 = adapter;
                Intrinsics.checkNotNull(baseQuickAdapter2);
                // The listener is set only after data arrives, and position indexes questionList
                // directly.
                baseQuickAdapter2.setOnItemClickListener((itemAdapter, view, position) -> {
                    final ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
                    Object ref = getActivityWR().get();
                    Intrinsics.checkNotNull(ref);
                    Activity activity = (FragmentActivity) ref;
                    final ExerciseItem exerciseItem = getQuestionList().get(position);
                    Pair[] extras = new Pair[5];
                    // Example: trainType "k1_3" and title "Signs" give "trainType =
                    // k1_3,title=Signs".
                    extras[0] = TuplesKt.to("condition", "trainType = " + trainType + ",title=" + exerciseItem.getTitle());
                    String type = getIntent().getStringExtra("type");
                    // A missing "type" extra makes checkNotNull throw a NullPointerException when
                    // the item is tapped.
                    Intrinsics.checkNotNull(type);
                    extras[1] = TuplesKt.to("type", type);
                    extras[2] = TuplesKt.to("name", exerciseItem.getTitle());
                    extras[3] = TuplesKt.to("column_id", exerciseItem.getColumnId());
                    // The car type is passed on under the key "model".
                    extras[4] = TuplesKt.to("model", carType);
                    activity.startActivity(IntentHelper.putExtras(new Intent(activity, TrainExerciseActivity.class),
                            Arrays.copyOf(extras, 5)));
                    // Applies the custom enter and exit animations to this screen change.
                    activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                });
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public final Unit invoke(Throwable it) {
                // On failure the list stays empty and only the message is shown.
                showMessage("获取题目异常");
                return Unit.INSTANCE;
            }
        });

    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(id);
        if (cached == null) {
            View view = findViewById(id);
            if (view != null) {
                cached = view;
                cache.put(id, cached);
            } else {
                cached = null;
            }
        }
        return cached;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_exercise_layout;
    }
}
