/*
 * Copies Kotlin Pairs into an Intent as extras, choosing the putExtra overload by each value's
 * runtime type, and returns the same intent so that calls can chain; withExtras only delegates.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Puts name/value pairs into an intent as extras, each by its value's type.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static Intent putExtras(Intent intent, Pair<String, ?>... params) {
        for (Pair<String, ?> param : params) {
            String key = param.getFirst();
            Object value = param.getSecond();
            if (value == null) {
                // The Serializable cast selects one overload for a null value, which the intent
                // keeps as a null extra.
                intent.putExtra(key, (Serializable) null);
            } else if (value instanceof String) {
                // Order matters here: String precedes CharSequence and Bundle precedes Parcelable,
                // so each of these takes its narrower overload.
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                // The unboxing casts select the primitive overloads.
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (float) (Float) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) (Double) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                // Parcelable is checked before Serializable, so a value implementing both is
                // parcelled.
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                // This is reached only by a value that matches none of the types above, such as an
                // object that is neither Parcelable nor Serializable.
                throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
            }
        }
        return intent;
    }

    public static Intent withExtras(Intent intent, Pair<String, ?>... params) {
        return putExtras(intent, params);
    }
}
