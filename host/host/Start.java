package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, as a launcher and Android would play it; Robolectric is the device here. It creates the
 * Application named in the manifest (with the backend stand-in listening on loopback and the app's base URL
 * pointed at it), starts the launcher activity (or the one named by -Dactivity, with the
 * string extras of -Dextras=key=value,...), runs the main looper for -Dseconds of the device's time
 * (default 5), starting each activity the app starts and closing each one it finishes, then prints the texts
 * of the window on top and saves a screenshot of it as target/screenshot.png. Media play as on a device (DeviceMedia).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        backend.BackendStandIn.start(0);
        run(System.getProperty("activity", ""), System.getProperty("extras", ""),
                Long.getLong("seconds", 5));
        for (String text : texts()) System.out.println(text);
        System.out.println("screenshot: " + screenshot(new File("target/screenshot.png")));
    }

    /** Starts the activity as the launcher (empty name) or `am start` would and runs the looper. */
    public Activity run(String activity, String extras, long seconds) throws Exception {
        DeviceMedia.install();
        Intent intent;
        if (activity.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(
                    RuntimeEnvironment.getApplication(), activity));
        }
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        launch(intent);
        return loop(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper for the given device time; returns the activity on top. */
    public Activity loop(Duration time) throws Exception {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // the app's background work (network, disk) runs in real time
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                launch(next);
            }
            // A finished activity is destroyed wherever it stands; the one below a finished top resumes.
            ActivityController<? extends Activity> top = stack.peek();
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> done = it.next();
                if (!done.get().isFinishing()) continue;
                it.remove();
                if (done == top) done.pause().stop();
                done.destroy();
            }
            if (!stack.isEmpty() && stack.peek() != top) stack.peek().restart().resume();
        }
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // A singleTask activity that runs already takes the intent, and the ones above it close.
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> running : stack) {
                if (running.get().getClass() != type || running.get().isFinishing()) continue;
                for (ActivityController<? extends Activity> above : stack) {
                    if (above == running) break;
                    above.get().finish();
                }
                running.newIntent(intent);
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    /** The window on top: of the highest window type (a dialog over its activity), the last one added. */
    public static View topWindow() {
        View top = null;
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (top == null || type(view) >= type(top)) top = view;
        }
        return top;
    }

    private static int type(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).type;
    }

    /** The texts shown by the window on top, in layout order. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(topWindow(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static File screenshot(File file) throws Exception {
        View view = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
