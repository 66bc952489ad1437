package com.prironor.sdjk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A centred text in a round cell with a stroke and a fill.
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setShape(GradientDrawable.OVAL);
        setGravity(Gravity.CENTER);
        setBackground(background);
    }

    /** Sets the stroke, the text and the fill colour. */
    public void setColors(int strokeColor, int textColor, int fillColor) {
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        background.setColor(fillColor);
        setTextColor(textColor);
        invalidate();
    }
}
