/*
 * Opens MainActivity and switches to the second home tab. It waits for the subject-2 VideoFragment
 * to list rows, then taps the first row's "more" link to reach VideoCategoryFragment with its
 * first category's covers loaded. One test picks a category the backend leaves empty and waits for
 * the EMPTY state. The other switches categories quickly and checks that the cover list still
 * shows the first category's two videos; it uses the app-wide map of loaded videos to tell when
 * the second request has finished.
 */
package com.prironor.sdjk.ui.fragment;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AppSettings;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.VideoBean;
import com.prironor.sdjk.ui.activity.MainActivity;
import com.prironor.sdjk.widget.LoadDataLayout;
import java.util.List;
import java.util.Map;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The catalogue, opened by the home tab's 科目二 "more", lists a category's covers, and an empty category says so. */
@RunWith(RobolectricTestRunner.class)
public class VideoCategoryFragmentTest {
    /**
     * Returns the first fragment of the given type that has a view. For VideoFragment, only the
     * one whose subject argument is 2 counts, because other subject pages share that class.
     */
    private static <T extends Fragment> T shown(MainActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null
                    && (type != VideoFragment.class || fragment.requireArguments().getInt("subject") == 2)) return type.cast(fragment);
        }
        return null;
    }

    /** The home tab's 科目二, its first "more": the catalogue, its first category (21, 倒车入库, two videos) shown. */
    private static VideoCategoryFragment openCatalogue() throws Exception {
        // Each call starts its own backend on a free port and clears settings before a new
        // MainActivity is built.
        BackendStandIn.start(0);
        AppSettings.clearAll();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.tabLayout)).getNavigator()).getPagerTitleView(1).performClick();
        // The "more" link sits inside the first row's view, so the test waits until rows are
        // actually laid out, not only present in the adapter.
        waitFor(() -> shown(home, VideoFragment.class) != null
                && ((RecyclerView) shown(home, VideoFragment.class).requireView().findViewById(R.id.videoRecyclerView)).getChildCount() > 0);
        RecyclerView rows = shown(home, VideoFragment.class).requireView().findViewById(R.id.videoRecyclerView);
        rows.getChildAt(0).findViewById(R.id.tv_find_more).performClick();

        waitFor(() -> shown(home, VideoCategoryFragment.class) != null);
        VideoCategoryFragment catalogue = shown(home, VideoCategoryFragment.class);
        RecyclerView covers = catalogue.requireView().findViewById(R.id.videoList);
        // A count of two means the videos of category 21 have arrived.
        waitFor(() -> covers.getAdapter().getItemCount() == 2);
        return catalogue;
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() throws Exception {
        VideoCategoryFragment catalogue = openCatalogue();
        LoadDataLayout state = catalogue.requireView().findViewById(R.id.loadDataView);
        RecyclerView categories = catalogue.requireView().findViewById(R.id.categoryList);
        // Its third category, 曲线行驶, holds none.
        assertNotNull(categories.getChildAt(2));
        categories.getChildAt(2).performClick();
        // The state changes only after the category request returns, so the test waits for EMPTY.
        waitFor(() -> state.getStatus() == LoadDataLayout.EMPTY);
        assertEquals(LoadDataLayout.EMPTY, state.getStatus());
    }

    @Test
    public void aCategoryLeftWhileLoadingKeepsItsVideosToItself() throws Exception {
        VideoCategoryFragment catalogue = openCatalogue();
        RecyclerView categories = catalogue.requireView().findViewById(R.id.categoryList);
        RecyclerView covers = catalogue.requireView().findViewById(R.id.videoList);
        // The second category (22, one video) starts loading; the first is picked again before it answers.
        categories.getChildAt(1).performClick();
        categories.getChildAt(0).performClick();
        // Map keys are category ids.
        Map<String, List<VideoBean>> loaded = SDApplication.appViewModelInstance.getVideoInfoMap().getValue();
        // The wait ends when the answer for category 22 lands in the map, or when category 21's
        // list is no longer two long.
        waitFor(() -> loaded.containsKey("22") || loaded.get("21").size() != 2);
        // Even after the late answer for 22, the covers must still show the two videos of 21, the
        // category picked last.
        assertEquals(2, covers.getAdapter().getItemCount());
    }
}
