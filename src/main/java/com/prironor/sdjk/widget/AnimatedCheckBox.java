/*
 * Draws a grey ring with a blue disc inside, whose radius is the ring's radius times fill.
 * setChecked changes the state, starts an animation that moves fill toward 1 or 0, and redraws on
 * every frame. A tap calls setChecked with the opposite state.
 */
package com.prironor.sdjk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box that a tap toggles; the fill grows in or shrinks out over 200 ms. The
 * listener hears every change of state.
 */
public class AnimatedCheckBox extends View {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(AnimatedCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    /**
     * Animation progress from 0 (empty) to 1 (full disc); it can sit in between while an animation
     * runs.
     */
    private float fill;
    private OnCheckedChangeListener listener;

    public AnimatedCheckBox(Context context) {
        this(context, null);
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setChecked(!checked));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state starts no animation and does not call the listener.
        if (this.checked == checked) return;
        this.checked = checked;
        // Starting from the current fill rather than 0 or 1 lets a quick second tap reverse a
        // running animation smoothly from where it is.
        ValueAnimator animator = ValueAnimator.ofFloat(fill, checked ? 1f : 0f).setDuration(200);
        animator.addUpdateListener(a -> {
            fill = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The listener hears the change at once, before the animation finishes.
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 60×60 view, r is 30, the stroke is 5 and the ring's radius is 25, so the ring
        // stays inside the bounds.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 6);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - r / 6, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF2E7DF6);
        // The disc grows to the ring's radius at fill 1 and shrinks to nothing at 0.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (r - r / 6) * fill, paint);
    }
}
