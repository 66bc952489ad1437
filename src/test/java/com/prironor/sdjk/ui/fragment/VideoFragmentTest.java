/*
 * Adds VideoFragment for subject 2 to a bare AppCompatActivity against a fresh BackendStandIn. It
 * expects one row titled for the subject, an inner cover list holding category 21's two videos,
 * and the load state at SUCCESS.
 */
package com.prironor.sdjk.ui.fragment;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.widget.LoadDataLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Subject 2's page lists the videos of the subject's first category from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Test
    public void subjectTwoListsItsFirstCategorysVideos() throws Exception {
        BackendStandIn.start(0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFragment fragment = VideoFragment.Companion.newInstance(2);
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rows = fragment.requireView().findViewById(R.id.videoRecyclerView);
        // Both counts are needed: a filled adapter is not enough, because the row must also be
        // laid out before its views can be read.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("科目二教学视频", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title_video)).getText().toString());
        // Each row holds a nested RecyclerView of covers.
        RecyclerView covers = rows.getChildAt(0).findViewById(R.id.video_pager);
        // Category 21 (倒车入库) holds two videos on the stand-in.
        assertEquals(2, covers.getAdapter().getItemCount());
        assertEquals(LoadDataLayout.SUCCESS, ((LoadDataLayout) fragment.requireView().findViewById(R.id.loadDataView)).getStatus());
    }
}
