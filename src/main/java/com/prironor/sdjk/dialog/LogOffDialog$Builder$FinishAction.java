package com.prironor.sdjk.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 倒计时结束时不做处理
public final class LogOffDialog$Builder$FinishAction extends Lambda implements Function0 {
    /**
     * The lambda holds no state, so one shared instance serves every countdown.
     */
    public static final LogOffDialog$Builder$FinishAction INSTANCE = new LogOffDialog$Builder$FinishAction();

    /**
     * Arity 0 matches Function0, which takes no arguments.
     */
    public LogOffDialog$Builder$FinishAction() {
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
