/*
 * Builds the account-deletion confirmation dialog. The warning text has two red spans, and a
 * coroutine countdown updates the confirm button's label each second. The countdown starts in the
 * constructor, not when the dialog is shown. Confirm calls the Clearable callback and then
 * dismissDialog. Close and cancel only call dismissDialog, which cancels the countdown job,
 * dismisses the dialog and drops the callback, so the callback runs at most once. The finish
 * action passed to the countdown does nothing, so tick handles all the end-of-countdown work when
 * it receives zero.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ext.CountDownTimerExKt;
import app.util.AppUtil;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

public final class LogOffDialog {
/**
 * 注销账号
 */
public static final class Builder extends BaseDialog.Builder<LogOffDialog.Builder> {
    /**
     * Called only from onConfirmClick and set to null by dismissDialog.
     */
    public Clearable callback;
    /**
     * The four shorter strings serve only as span offsets: each one is a prefix of messageFull,
     * and its length marks a span boundary. They have to stay prefixes when the text is edited.
     */
    public final String messageFull;
    public final String messagePrefix;
    public final String messageShort;
    public final String messageMiddle;
    public final String messageVip;

    public final AppCompatTextView infoText;
    public final AppCompatButton closeButton;
    public final AppCompatButton confirmButton;


    public Job countdownJob;
    /**
     * Starting value handed to startCountDown; each tick then overwrites it with the seconds
     * remaining.
     */
    public int countdown = 10;

    public Builder(Context context) {
        super(context);
        messageFull= "注销账号将会永久删除当前用户所有数据，VIP用户的VIP权益也将失效，请谨慎操作！";
        messagePrefix = "注销账号将会";
        messageShort = "注销账号将会永久删除";
        messageMiddle = "注销账号将会永久删除当前用户所有数据，";
        messageVip ="注销账号将会永久删除当前用户所有数据，VIP用户的VIP权益也将失效" ;
        setGravity(Gravity.CENTER);
        setAnimStyle(2131951912);
        // The width is 0.8 times the screen width, truncated to int.
        setWidth((int)(com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) * 0.8));
        setContentView(2131558497);

        infoText = (AppCompatTextView) findViewById(2131362302); // R.id.infoText
        closeButton = (AppCompatButton) findViewById(2131362043); // R.id.closeBt
        confirmButton = (AppCompatButton) findViewById(2131362051); // R.id.confirmBt

        SpannableString spannableString = new SpannableString(messageFull);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(AppUtil.INSTANCE.getColor(2131099703));
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(AppUtil.INSTANCE.getColor(2131099703));
        // With messagePrefix at 6 chars and messageShort at 10, this colors chars 6 to 10 of
        // messageFull. The second span runs from 19 (messageMiddle) to 34 (messageVip).
        // EXCLUSIVE_INCLUSIVE extends each span over text inserted at its end but not at its
        // start.
        spannableString.setSpan(redSpan, messagePrefix.length(), messageShort.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(redSpan2, messageMiddle.length(), messageVip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        infoText.setText(spannableString);

        // Runs from the moment the builder is made, so time spent before show counts toward the
        // countdown.
        startCountdown();
        ((AppCompatImageView) findViewById(2131362045)).setOnClickListener(v ->
                onCloseClick(this, v));
        closeButton.setOnClickListener(v ->
                onCancelClick( this,v));
        confirmButton.setOnClickListener(v ->
                onConfirmClick(this, v));
    }

    public final void dismissDialog() {
        Job job = countdownJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        BaseDialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the callback means a later click cannot call clear() again.
        callback = null;
    }

    public final AppCompatButton getConfirmButton() {
        return this.confirmButton;
    }

    public final Job getJob() {
        return this.countdownJob;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final LogOffDialog.Builder setCallback(Clearable callback) {
        this.callback = callback;
        return this;
    }

    public final void setJob(Job job) {
        this.countdownJob = job;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public final void startCountdown() {
        // 每次回调刷新确认按钮上的秒数，倒计时结束后启用按钮
        final class TickAction extends Lambda implements Function1 {
            TickAction() {
                super(1);
            }

            /**
             * For example, secondsLeft 3 sets the label to "确认   (3s)". At 0 or below, it cancels
             * and forgets the job, enables the button and sets the plain label.
             */
            public final void tick(int secondsLeft) {
                setCountdown(secondsLeft);
                if (getCountdown() > 0) {
                    getConfirmButton().setText("确认   (" + getCountdown() + "s)");
                    return;
                }
                Job job = getJob();
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                setJob(null);
                getConfirmButton().setEnabled(true);
                getConfirmButton().setText("确认");
            }

            @Override
            public Object invoke(Object num) {
                tick(((Number) num).intValue());
                return Unit.INSTANCE;
            }
        }
        // The returned Job is kept so that dismissDialog and tick can cancel it; the coroutine
        // runs in GlobalScope, not in the dialog's lifecycle.
        this.countdownJob = CountDownTimerExKt.startCountDown(this.countdown, new TickAction(), LogOffDialog.Builder.FinishAction.INSTANCE, GlobalScope.INSTANCE);
    }

    public static final void onCloseClick(LogOffDialog.Builder builder, View v) {
        builder.dismissDialog();
    }

    public static final void onCancelClick(LogOffDialog.Builder builder, View v) {
        builder.dismissDialog();
    }

    public static final void onConfirmClick(LogOffDialog.Builder builder, View v) {
        // The callback is read before dismissDialog because dismissDialog sets it to null.
        Clearable value = builder.callback;
        if (value != null) {
            value.clear();
        }
        builder.dismissDialog();
    }

// 倒计时结束时不做处理
public static final class FinishAction extends Lambda implements Function0 {
    /**
     * Holds no state, so a single shared instance is enough.
     */
    public static final LogOffDialog.Builder.FinishAction INSTANCE = new LogOffDialog.Builder.FinishAction();

    public FinishAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
}
}
