/*
 * Process-wide record of open activities, held through weak references so that listed activities
 * can still be collected. finishAll finishes every live activity that is not already finishing but
 * leaves the entries; only remove takes them out.
 */
package app.util;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public final class ActivityStack {

    public static final ActivityStack INSTANCE = new ActivityStack();

    public static final Stack<WeakReference<AppCompatActivity>> activities = new Stack<>();

    public static final void push(WeakReference<AppCompatActivity> activity) {
        activities.push(activity);
    }

    public static final void finishAll() {
        Iterator<WeakReference<AppCompatActivity>> iterator = activities.iterator();

        while(iterator.hasNext()) {
            WeakReference<AppCompatActivity> ref = iterator.next();
            AppCompatActivity activity = ref.get();
            // Cleared references and activities already finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    public static final void remove(WeakReference<AppCompatActivity> activity) {
        // WeakReference keeps identity equality, so callers must pass the same reference object
        // they gave to push.
        activities.remove(activity);
    }
}
