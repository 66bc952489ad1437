/*
 * Robolectric tests for the electronic-answers screens, run against BackendStandIn. The list test
 * waits for the server's rows to bind. It then taps the first row's button and checks that the PDF
 * screen is started with that row's title, code and URL. The PDF test opens that screen directly
 * on the served handbook URL. It waits until the page adds a view for the file, then checks that a
 * non-empty copy sits in the cache directory.
 */
package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.R;

import backend.BackendStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 电子版答案: the list comes from the server and a row opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class LearningMaterialActivityTest {

    /**
     * The backend is started once for the class, before either test builds an activity that calls
     * it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start(0);
    }

    @Test
    public void aRowOpensItsPdf() throws Exception {
        LearningMaterialActivity activity = Robolectric.buildActivity(LearningMaterialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously from the server, so the tap waits until position 0 has a
        // bound holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.startLearningBt).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LearningMaterialPDFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Theory handbook", next.getStringExtra("title"));
        assertEquals("401", next.getStringExtra("code"));
        // Only the ending is checked, because the URL starts with the backend's base address.
        assertTrue(next.getStringExtra("url").endsWith("files/handbook.pdf"));
    }

    @Test
    public void thePdfPageShowsTheDownloadedFile() throws Exception {
        // The base address comes from the sdjk.baseUrl system property, read after the class-level
        // backend start.
        String url = System.getProperty("sdjk.baseUrl") + "files/handbook.pdf";
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.prironor.sdjk", LearningMaterialPDFActivity.class.getName())
                .putExtra("url", url).putExtra("title", "Theory handbook").putExtra("code", "401");
        LearningMaterialPDFActivity activity = Robolectric.buildActivity(LearningMaterialPDFActivity.class, intent).setup().get();
        LinearLayout holder = activity.findViewById(R.id.materialPdfLi);
        // The file is fetched off the main thread, so the test waits until the holder has a child
        // before counting.
        waitFor(() -> holder.getChildCount() > 0);

        assertEquals(1, holder.getChildCount());
        // The downloaded copy is expected under the URL's last path segment in the cache
        // directory.
        assertTrue(new java.io.File(activity.getCacheDir(), "handbook.pdf").length() > 0);
    }
}
