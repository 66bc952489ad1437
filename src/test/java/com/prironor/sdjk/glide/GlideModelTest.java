/*
 * Checks that Glide's registry picks OkHttpUrlLoader for a GlideUrl. It also checks that a PNG
 * served by the local backend decodes to a 64 by 36 bitmap, which the class's NATIVE graphics mode
 * makes possible.
 */
package com.prironor.sdjk.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import backend.BackendStandIn;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class GlideModelTest {
    @Test
    public void loadsAnImageFromTheBackendThroughTheOkHttpLoader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = BackendStandIn.start(0) + "files/cover.png";
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(url)).get(0) instanceof OkHttpUrlLoader);

        ExecutorService background = Executors.newSingleThreadExecutor();
        // Glide's submit().get() blocks and cannot run on the main thread. So it runs on a
        // background thread, while this thread keeps idling the main looper for any callbacks
        // Glide posts there.
        Future<Bitmap> image = background.submit(() -> Glide.with(app).asBitmap().load(url).submit().get());
        while (!image.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The width and height come from decoding the actual file bytes.
        assertEquals(64, image.get().getWidth());
        assertEquals(36, image.get().getHeight());
        background.shutdown();
    }
}
