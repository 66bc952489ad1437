/*
 * Shows a two-column list of exercise sets for one subject and car type, read from the question
 * database, and opens a training page for the tapped set. initView sets the title from the
 * "subject" extra, then hands launchRequest a query function and a success function. The query
 * picks the train type and returns the rows. The success function refills the shared items list,
 * builds the adapter and installs the click handler. That handler reads trainType and items, so
 * both must already hold the query's results, and it forwards the incoming "type" extra and
 * carType to TrainExerciseActivity.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivityClassifyExerciseLayoutBinding;
import com.prironor.sdjk.ui.adapter.ExcellentExerciseAdapter;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.ClassifyExerciseModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ActivityNavigator;
import app.util.IntentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.database.QuestionDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.ext.BaseViewModelExtKt;
import app.ext.TextStyleHelper;

import model.ExerciseItem;

/**
 * desc：精选考题页
 */
public final class ExcellentExerciseActivity  extends BaseVmDbActivity<ClassifyExerciseModel, ActivityClassifyExerciseLayoutBinding> {
    /**
     * Views found by id; only non-null lookups are stored, see getCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built on the first getQuestionDatabase call, not at construction, from the activity held by
     * the weak reference.
     */
    public final Lazy questionDatabaseLazy = LazyKt.lazy(new Function0<QuestionDatabase>() {
        @Override
        public QuestionDatabase invoke() {
            return new QuestionDatabase(getActivityWR().get());
        }
    });
    public ExcellentExerciseAdapter adapter;
    /**
     * The same list instance is given to the adapter and read by the click handler, so it is
     * refilled in place rather than replaced.
     */
    public List<ExerciseItem> items = new ArrayList<>();
    /**
     * Holds subject_1 only until initView reads the intent extra.
     */
    public String subject = "subject_1";
    /**
     * Taken from the "carType" extra; used as the database filter and forwarded as "model".
     */
    public String carType = "";
    /**
     * Set by the query function to k1_2 for subject_1 and to k4_2 for anything else; stays empty
     * until that function runs.
     */
    public String trainType = "";
    public final QuestionDatabase getQuestionDatabase() {
        return (QuestionDatabase) questionDatabaseLazy.getValue();
    }

    public final List<ExerciseItem> getItems() {
        return items;
    }

    @Override
    public int getLayoutId() {
        return 2131558431;
    }

    @Override
    public void createObserver() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextStyleHelper.setOnClickListener((FrameLayout) getCachedView(R.id.MyTopBarLayout).findViewById(R.id.flBack), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ExcellentExerciseActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        getMDatabind().excellentHeader.setVisibility(View.VISIBLE);
        getMDatabind().excellentPanel.setVisibility(View.VISIBLE);

        // String.valueOf turns a missing extra into the text "null", which matches neither title
        // branch, so the title is left unchanged, and the query below treats it like subject_4.
        subject = String.valueOf(getIntent().getStringExtra("subject"));
        if (Intrinsics.areEqual(subject,"subject_1")) {
            TextStyleHelper.setTitleText((TextView) getCachedView(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar),"科目一/精选考题");
        }else if (Intrinsics.areEqual(subject,"subject_4")){
            TextStyleHelper.setTitleText((TextView) getCachedView(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar),"科目四/精选考题");
        }
        carType = String.valueOf(getIntent().getStringExtra("carType"));
        BaseViewModelExtKt.launchRequest(
                getMViewModel(),
                new Function0<List<ExerciseItem>>() {
                    @Override
                    public List<ExerciseItem> invoke() {
                        // Stores trainType as a side effect so the click handler can build its
                        // condition string from it.
                        if (Intrinsics.areEqual(subject,"subject_1")){
                            trainType = "k1_2";
                            return getQuestionDatabase().queryColumnsOrdered(carType, trainType);
                        }else {
                            trainType = "k4_2";
                            return getQuestionDatabase().queryColumnsOrdered(carType, trainType);
                        }
                    }
                },
                new Function1<List<ExerciseItem>, Unit>() {
                    @Override
                    public Unit invoke(List<ExerciseItem> list) {
                        // Clearing first keeps a repeated success from appending duplicate rows to
                        // the list.
                        items.clear();
                        items.addAll(list);
                        adapter = new ExcellentExerciseAdapter(items);

                        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
                        // Lays the items out in two columns that fill vertically.
                        TextStyleHelper.setupRecyclerView(recyclerView,new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL),adapter,false);

                        adapter.setOnItemClickListener((adapter, view, position) -> {
                            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
                            // the page is opened from the activity held by the weak reference
                            Object ref = getActivityWR().get();
                            // Throws if the weak reference no longer holds the activity.
                            Intrinsics.checkNotNull(ref);
                            Activity activity = (FragmentActivity) ref;
                            String type = getIntent().getStringExtra("type");
                            // The "type" extra is required; a missing one throws here on tap, not
                            // when the page opens.
                            Intrinsics.checkNotNull(type);
                            // For subject_1 and a set titled "Signs" the condition is "trainType =
                            // k1_2,title=Signs"; name, column_id and model carry the set's title,
                            // its column id and the car type.
                            activity.startActivity(IntentHelper.putExtras(new Intent(activity, TrainExerciseActivity.class), new Pair[]{
                                    TuplesKt.to("condition", "trainType = " + trainType +",title=" + items.get(position).getTitle()),
                                    TuplesKt.to("type", type),
                                    TuplesKt.to("name", items.get(position).getTitle()),
                                    TuplesKt.to("column_id", items.get(position).getColumnId()),
                                    TuplesKt.to("model", carType)
                            }));
                            activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        });
                        return Unit.INSTANCE;
                    }
                },
                IgnoreErrorCallback.INSTANCE
        );
    }

    /**
     * Returns a view by id, calling findViewById only on a cache miss; a null result is not
     * cached, so an absent id is searched again on each call.
     */
    public View getCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
