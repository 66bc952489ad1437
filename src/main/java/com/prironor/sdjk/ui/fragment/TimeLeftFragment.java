/*
 * Countdown fragment: leftTime starts at totalTime (2700), and a Job from CountDownTimerExKt
 * counts down from it. TimerObserver is registered in createObserver and removed in onDestroyView.
 * It starts a job on each resume and cancels it on each pause. Each tick goes through
 * LeftTimeCallback, which stores leftTime and shows it formatted in leftTimeStr. When a job ends,
 * TimeoutCallback clears countDownJob and calls TimeLeftListener.onTimeout only if leftTime is 0
 * or below.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.fragment.BaseFragment;
import com.prironor.sdjk.ui.viewmodel.JKViewModel;

import app.ext.CountDownTimerExKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtil;

public final class TimeLeftFragment extends BaseFragment< JKViewModel> {
    public Map<Integer, View> viewCache;
    public final int totalTime;
    public int leftTime;
    public final Lazy timerObserver;
    /**
     * Holds the job now counting, or null while paused or finished; TimeoutCallback compares it
     * with its own job to tell whether that job is still current.
     */
    public Job countDownJob;

    public final Job getCountDownJob() {
        return this.countDownJob;
    }

    public final int getLeftTime() {
        return this.leftTime;
    }

    public final void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    /**
     * Distance from totalTime: with leftTime 2400 it returns 300, and abs keeps the result
     * non-negative even if setLeftTime pushed leftTime above totalTime.
     */
    public final int getElapsedTime() {
        return Math.abs(this.totalTime - this.leftTime);
    }

    public final TimerObserver getTimerObserver() {
        return (TimerObserver) this.timerObserver.getValue();
    }

    public final TimeLeftListener getListener() {
        return this.listener;
    }

    public final void setCountDownJob(Job countDownJob) {
        this.countDownJob = countDownJob;
    }

    public final void setListener(TimeLeftListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void lazyLoad() {
    }

    // 从剩余时间继续倒计时
    public final void startTimer() {
        // Each call starts a new job from the current leftTime, so a resume after a pause
        // continues where it stopped rather than restarting at totalTime. Ticks go to
        // LeftTimeCallback and the end goes to TimeoutCallback, which knows its own job.
        TimeLeftFragment.TimeoutCallback timeout = new TimeLeftFragment.TimeoutCallback();
        // The same Job goes into both countDownJob and timeout.job, which is what lets
        // handleTimeout recognise its own job.
        this.countDownJob = timeout.job = CountDownTimerExKt.startCountDown(this.leftTime, new TimeLeftFragment.LeftTimeCallback(), timeout);
    }

    @Override
    public void createObserver() {
        // An observer added while the fragment is already resumed receives the missed ON_RESUME at
        // once, so in that case the timer starts here.
        this.getLifecycle().addObserver(this.getTimerObserver());
    }

    @Override
    public int getLayoutId() {
        return 2131558528;
    }

    public TimeLeftListener listener;

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached together with the view, since every tick writes into leftTimeStr on the root
        // view.
        this.getLifecycle().removeObserver(this.getTimerObserver());
        this.clearViewCache();
    }

    public TimeLeftFragment() {
        this.viewCache = new LinkedHashMap<>();
        this.totalTime = 2700;
        // Starts full, so a fresh fragment counts down the whole 2700 from its first resume.
        this.leftTime = this.totalTime;
        this.timerObserver = LazyKt.lazy(new TimerObserverFactory());
    }

    final class TimerObserverFactory extends Lambda<TimerObserver> implements Function0<TimerObserver> {
        @NotNull
        @Override
        public final TimerObserver invoke() {
            return new TimerObserver();
        }

        TimerObserverFactory() {
            super(0);
        }
    }

    public final class TimerObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void resumeTimer() {
            TimeLeftFragment.this.startTimer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public final void pauseTimer() {
            Job job = TimeLeftFragment.this.getCountDownJob();
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            // With the field null, a repeated pause is harmless because the null check skips a
            // second cancel.
            TimeLeftFragment.this.setCountDownJob(null);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void destroyTimer() {
        }
    }

    final class TimeoutCallback extends Lambda implements Function0 {
        Job job;

        @Override
        public Object invoke() {
            this.handleTimeout();
            return Unit.INSTANCE;
        }

        public final void handleTimeout() {
            Job job = TimeLeftFragment.this.getCountDownJob();
            // A job cancelled by a pause may end after the resume started its successor: that one
            // is left alone.
            if (job != this.job) {
                return;
            }
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            TimeLeftFragment.this.setCountDownJob(null);
            // Reaching here with time still left, for example leftTime 30, ends the job without
            // notifying the listener.
            if (TimeLeftFragment.this.getLeftTime() <= 0) {
                TimeLeftListener listener = TimeLeftFragment.this.getListener();
                if (listener != null) {
                    listener.onTimeout();
                }
            }

        }

        TimeoutCallback() {
            super(0);
        }
    }

    final class LeftTimeCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            // The countdown passes the remaining value as a boxed Number; intValue narrows it to
            // int.
            this.updateLeftTime(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void updateLeftTime(int leftTime) {
            // Stored before display, so a pause right after this tick still resumes from this
            // value.
            TimeLeftFragment.this.setLeftTime(leftTime);
            ((TextView) TimeLeftFragment.this.getRootView().findViewById(R.id.leftTimeStr)).setText(AppUtil.formatDuration(TimeLeftFragment.this.getLeftTime()));
        }

        LeftTimeCallback() {
            // Arity 1, because the countdown passes one value per tick.
            super(1);
        }
    }

    public interface TimeLeftListener {
        void onTimeout();
    }
}
