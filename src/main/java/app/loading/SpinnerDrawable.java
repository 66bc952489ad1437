/*
 * Draws a twelve-bar loading spinner that turns in 30-degree steps. A looping ValueAnimator calls
 * onAnimationUpdate, which sets angle and invalidates so that draw repaints. start registers this
 * drawable as the update listener before starting, and stop removes the listeners and cancels.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends IconDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;

    public SpinnerDrawable() {
        // Linear values from 30 to 3600 over ten seconds, which is about one full turn per second
        // in twelve steps.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

    }

    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        final int width = rect.width();
        final int height = rect.height();
        // Bar size scales with width: bounds 220 wide give radius 10, a capsule with caps centred
        // at x 170 and 210, spanning 160 to 220.
        float radius = Math.max(1f, width / 22f);

        // Rebuild the rounded bar only when the bounds change.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5f, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5f, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // Each bar rotates 30 degrees before drawing, so the first bar sits at angle + 30.
        canvas.rotate(angle, width / 2f, height / 2f);

        for (int i = 0; i < 12; i++) {
            // Twelve bars 30 degrees apart; alpha rises each step, starting at 85 for i = 0, up to 255.
            paint.setAlpha(Math.min(255, (int) ((i + 5) * 255 / 15f)));
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }


    @Override
    public void start() {
        // The guard keeps this listener from being added twice.
        if(!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }

    }

    @Override
    public void stop() {
        if(animator.isRunning()) {
            // Removes every listener on the animator, not only this one; start adds it back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int time = ((Integer) animation.getAnimatedValue()).intValue();
        // Snap to whole 30 degree steps.
        angle = (time / 30) * 30;
        invalidateSelf();
    }
}
