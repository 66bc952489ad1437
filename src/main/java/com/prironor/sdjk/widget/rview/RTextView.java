package com.prironor.sdjk.widget.rview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with an icon beside its text, set through its helper.
 */
public class RTextView extends AppCompatTextView {
    private final TextViewHelper textViewHelper = new TextViewHelper();

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewHelper getTextViewHelper() {
        return textViewHelper;
    }

    public final class TextViewHelper {
        /** Shows icon at the start of the text, at its own size; null removes it. */
        public TextViewHelper setIcon(Drawable icon) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            return this;
        }
    }
}
