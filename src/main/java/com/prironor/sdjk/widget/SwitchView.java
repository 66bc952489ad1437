/*
 * Draws a pill with a white knob: the pill is green and the knob on the right when opened, grey
 * with the knob on the left otherwise. opened changes only through setOpened. A tap calls
 * setOpened directly when no listener is set, and otherwise only asks the listener to turn the
 * switch on or off.
 */
package com.prironor.sdjk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener to turn it on or off; the listener confirms with
 * setOpened. Without a listener the tap toggles it directly.
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void onStateOn(SwitchView view);

        void onStateOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a listener, a tap leaves the state as it is; the switch moves only if the listener
        // then calls setOpened.
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.onStateOff(this);
            } else {
                listener.onStateOn(this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * This calls no listener, so a listener can call it from onStateOn or onStateOff without
     * looping.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#01C18D") : Color.parseColor("#D9D9D9"));
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // For a 100×40 view the knob's radius is 18, with its centre at x 20 when off and x 80
        // when on, leaving a 2 px rim of colour around it.
        float r = h / 2 - 2;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
