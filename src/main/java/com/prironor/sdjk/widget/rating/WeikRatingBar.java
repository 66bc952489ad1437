/*
 * A RatingBar subclass with no behaviour of its own; the one-argument constructor passes null
 * attrs to the two-argument one.
 */
package com.prironor.sdjk.widget.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The star rating shown for an explanation.
 */
public class WeikRatingBar extends RatingBar {

    public WeikRatingBar(Context context) {
        this(context, null);
    }

    public WeikRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
