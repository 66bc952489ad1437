/*
 * Shows the signed-in user's mock-exam statistics and a paged list of past results, with
 * pull-to-refresh, load-more and a button to start another exam. initView asks the view model for
 * the first page and for the score summary. The results come back through the LiveData observers
 * that createObserver registers: bindScoreInfo fills three text views, and bindPageState replaces
 * or appends the adapter rows. The refresh and load-more listeners store their RefreshLayout in
 * refreshHelper, so bindPageState can end the gesture that started the request. The continue
 * button opens SimulateExercisePrepareActivity with a query condition built from the subject and
 * the car-type key.
 */
package com.prironor.sdjk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.databinding.ActivitySimulateExerciseResultlistLayoutBinding;
import com.prironor.sdjk.model.bean.ScoreInfoBean;
import com.prironor.sdjk.model.bean.SimulateResultBean;
import com.prironor.sdjk.model.bean.WechatBean;
import com.prironor.sdjk.network.entity.PageListState;
import com.prironor.sdjk.ui.adapter.SimulateResultListAdapter;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateResultListModel;
import com.prironor.sdjk.widget.LoadDataLayout;

import app.core.AppSettings;
import app.ext.TextStyleHelper;
import app.util.IntentHelper;
import app.util.UiUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 模拟考试结果统计页面
 */
public final class SimulateExerciseResultListActivity extends BaseVmDbActivity<SimulateResultListModel, ActivitySimulateExerciseResultlistLayoutBinding> {

    /**
     * Read from the app-wide view model in initView.
     */
    public String carType = "";

    /**
     * Read in initView from the app-wide subject type. onContinueExamClick compares it with "1" to
     * choose the subject in the condition.
     */
    public String subjectType = "";

    public String examTimes = "0";

    /**
     * The adapter is built on the first getAdapter call by SimulateResultAdapterFactory, which
     * starts it with an empty list, and is reused after that.
     */
    public final Lazy adapterLazy = LazyKt.lazy(SimulateResultAdapterFactory.INSTANCE);

    /**
     * The layout passed to the most recent refresh or load-more listener. It stays null until the
     * first gesture, so a page that arrives before any gesture ends nothing.
     */
    public RefreshLayout refreshHelper;
    public Map<Integer, View> viewCache;

    public SimulateExerciseResultListActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Forces the lazy value. The first call, from initView, creates the adapter.
     */
    public final SimulateResultListAdapter getAdapter() {
        return (SimulateResultListAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void createObserver() {
        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop when it is destroyed.
        getMViewModel().getScoreInfo().observe(this, it ->
                bindScoreInfo(this, it));
        getMViewModel().getResultList().observe(this, it ->
                bindPageState(this, it));
    }

    /**
     * 绘制模拟考试成绩统计信息
     * */
    public static final void bindScoreInfo(SimulateExerciseResultListActivity activity, ScoreInfoBean scoreInfo) {
        // Each of the three summary texts comes directly from the matching ScoreInfoBean getter.
        activity.getMDatabind().avgScoreTv.setText(scoreInfo.getAvgScore());
        activity.getMDatabind().forecastScoreTv.setText(scoreInfo.getForecastScore());
        activity.getMDatabind().maxScoreTv.setText(scoreInfo.getMaxScore());
    }

    /**
     * 绘制模拟考试成绩统计列表
     * */
    public static final void bindPageState(SimulateExerciseResultListActivity activity, PageListState<SimulateResultBean> state) {
        ((TextView)activity.findView(R.id.examTimesValueTv)).setText(state.getTotal());
        // A refresh result fills the list from the first page. Any other result is the next page,
        // appended to the adapter.
        if (state.isRefresh()) {
            // Both branches pass the page to setList; they differ only in the status given to the
            // load layout.
            if (state.getListData().size() > 0) {
                // The load layout changes only while it is LOADING: to SUCCESS when the page has
                // rows, to EMPTY when it is empty. Any other status is left as is.
                if (((LoadDataLayout)activity.findView(R.id.dataLoadlayout))
                        .getStatus() == LoadDataLayout.LOADING) {
                    ((LoadDataLayout)activity.findView(R.id.dataLoadlayout))
                            .setStatus(LoadDataLayout.SUCCESS);
                }

                // setList replaces any rows already shown with this first page.
                activity.getAdapter().setList(state.getListData());

            } else {
                if (((LoadDataLayout)activity.findView(R.id.dataLoadlayout))
                        .getStatus() == LoadDataLayout.LOADING) {
                    ((LoadDataLayout)activity.findView(R.id.dataLoadlayout))
                            .setStatus(LoadDataLayout.EMPTY);
                }
                // Rows shown by an earlier page go.
                activity.getAdapter().setList(state.getListData());

            }

            // Ends the pull-to-refresh animation only when a gesture supplied the helper. The
            // initial load and the reload button leave it untouched.
            RefreshLayout helper = activity.refreshHelper;
            if (helper != null) {
                helper.finishRefresh();
            }
        } else {
            // Pages after the first are appended under the rows already shown, and the load layout
            // status is not changed.
            activity.getAdapter().addData(state.getListData());

            RefreshLayout helper = activity.refreshHelper;
            if (helper != null) {
                // Ends the load-more animation that onPullLoadMore left open when it requested
                // this page.
                helper.finishLoadMore();
            }
        }
    }


    /**
     * 初始化界面
     * */
    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setViewModel(getMViewModel());
        // Sets the status bar to white with dark icons and fits content below it.
        this.setStatusBarConfig(true, () -> {
            ImmersionBar.with(SimulateExerciseResultListActivity.this).statusBarDarkFont(true, 0.2F).statusBarColor(R.color.white).fitsSystemWindows(true).init();
            return Unit.INSTANCE;
        });
        WechatBean user = AppSettings.INSTANCE.getUser();
        // With no signed-in user, the avatar and name fields keep their defaults.
        if (user != null) {
            this.getMViewModel().getUserAva().setValue(user.getHeadimgurl());
            this.getMViewModel().getUserName().set(user.getNickname());
        }

        this.subjectType = SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue();
        this.carType = SDApplication.Companion.getAppViewModelInstance().getCarType().getValue();
        // The first page and the score summary are requested before the views are set up. Their
        // results arrive through the observers registered in createObserver.
        this.getMViewModel().getScoreResultList(true);
        // The summary is requested only here. A pull-to-refresh reloads the list but not these
        // averages.
        this.getMViewModel().getAvgAndForecastScore();
        LoadDataLayout loadLayout = (LoadDataLayout) this.findView(R.id.dataLoadlayout);
        // The load layout's reload action asks again for only the first page of the list.
        loadLayout.onReload(false, () -> {
            SimulateExerciseResultListActivity.this.getMViewModel().getScoreResultList(true);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
        TextStyleHelper.setupRecyclerView(recyclerView, new LinearLayoutManager(this.getActivityWR().get(), RecyclerView.VERTICAL, false),
               this.getAdapter(), true, false);
        ((FrameLayout)this.findView(R.id.backFl)).setOnClickListener(it -> onBackClick(this, it));
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this.findView(R.id.refreshLayout);
        // With a drag rate of 0.6, the header moves 60% of the finger's travel.
        refreshLayout.setDragRate(0.6F);
        // Load-more is enabled here, and onPullLoadMore decides whether a request is actually
        // made.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(it -> onPullRefresh(this, it));
        refreshLayout.setOnLoadMoreListener(it -> onPullLoadMore(this, it));
        ((AppCompatButton)this.findView(R.id.continueExamBt)).setOnClickListener(it -> onContinueExamClick(this, it));
    }

    /**
     * Same cache as in the other screens: hits return at once, and only non-null lookups are
     * stored.
     */
    public View findView(int id) {
        // 获取缓存中的 View
        View cachedView = viewCache.get(id);

        if (cachedView != null) {
            // 如果缓存中存在，直接返回
            return cachedView;
        } else {
            // 如果缓存中没有，查找 View 并缓存
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
            return view;
        }
    }

    /**
     * With noMoreData true the load-more gesture ends with no more data, otherwise it just ends.
     */
    public final void finishLoading(boolean noMoreData, RefreshLayout helper) {
        // Ending with no more data makes the footer show that the list is complete, not a loading
        // state.
        if (noMoreData) {
            helper.finishLoadMoreWithNoMoreData();
        } else {
            helper.finishLoadMore();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_simulate_exercise_resultlist_layout;
    }

    public static final void onBackClick(SimulateExerciseResultListActivity activity,View it) {
        activity.finish();
    }

    /**
     * Stores the layout so that bindPageState can call finishRefresh when the first page arrives.
     */
    public static final void onPullRefresh(SimulateExerciseResultListActivity activity,RefreshLayout it) {
        activity.refreshHelper = it;
        activity.getMViewModel().getScoreResultList(true);
    }

    /**
     * Decides from the last page the view model holds: a last page ends the gesture as complete,
     * and otherwise the next page is requested.
     */
    public static final void onPullLoadMore(SimulateExerciseResultListActivity activity,RefreshLayout it) {
        activity.refreshHelper = it;
        // If no page has loaded yet, nothing is requested and the gesture just ends.
        PageListState<SimulateResultBean> pageState = activity.getMViewModel().getResultList().getValue();
        if (pageState != null) {
            if (pageState.isLastPage()) {
                activity.finishLoading(true, it);
            } else {
                // Requests the following page. It arrives through the resultList observer as a
                // page that is not a refresh and is appended.
                activity.getMViewModel().getScoreResultList(false);
            }
        } else {
            activity.finishLoading(false, it);
        }
    }

    public static final void onContinueExamClick(SimulateExerciseResultListActivity activity,View it) {
        // The car-type key is the column that the condition requires to equal 1.
        String carTypeKey = UiUtil.Companion.carTypeKey();
        String carType = SDApplication.Companion.getAppViewModelInstance().getCarType().getValue();
        // Subject "1" maps to subject 1 and any other value, including null, to subject 4.
        // Because of that, exactly one branch below always runs.
        String subjectType = "1".equals(activity.subjectType) ? "subject_1" : "subject_4";
        if("subject_1".equals(subjectType)){
            // With a key K, this gives " subject = 1 and K = 1"; the subject-4 branch differs only
            // in the number.
            String condition = " subject = 1 and " + carTypeKey + " = 1" ;
            Pair[] pairs = new Pair[]{TuplesKt.to("condition",condition)};
            // The condition is the only extra passed to the prepare screen, which then slides in
            // from the right.
            activity.startActivity(IntentHelper.putExtras(new Intent(activity, SimulateExercisePrepareActivity.class), pairs));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        }else if("subject_4".equals(subjectType)){
            String condition = " subject = 4 and " + carTypeKey + " = 1" ;
            Pair[] pairs = new Pair[]{TuplesKt.to("condition",condition)};
            activity.startActivity(IntentHelper.putExtras(new Intent(activity, SimulateExercisePrepareActivity.class), pairs));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        }
    }

}
