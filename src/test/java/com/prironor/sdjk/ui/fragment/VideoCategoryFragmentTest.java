package com.prironor.sdjk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.VideoTreeBean;
import com.prironor.sdjk.widget.LoadDataLayout;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The catalogue lists a category's covers, and an empty category says so. */
@RunWith(RobolectricTestRunner.class)
public class VideoCategoryFragmentTest {
    private static VideoTreeBean category(String id, String name) {
        VideoTreeBean bean = new VideoTreeBean();
        bean.setId(id);
        bean.setTypeName(name);
        return bean;
    }

    private static void waitFor(LoadDataLayout layout) throws InterruptedException {
        for (int i = 0; i < 100 && layout.getStatus() == LoadDataLayout.LOADING; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() throws Exception {
        BackendStandIn.start(0);
        SDApplication.appViewModelInstance.setSubjectType("2");
        ArrayList<VideoTreeBean> tree = new ArrayList<>();
        tree.add(category("21", "倒车入库"));
        tree.add(category("23", "曲线行驶"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoCategoryFragment fragment = VideoCategoryFragment.Companion.newInstance(tree);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoadDataLayout state = fragment.requireView().findViewById(R.id.loadDataView);
        RecyclerView covers = fragment.requireView().findViewById(R.id.videoList);
        state.setStatus(LoadDataLayout.LOADING);
        waitFor(state);
        assertEquals(2, covers.getAdapter().getItemCount());

        RecyclerView categories = fragment.requireView().findViewById(R.id.categoryList);
        categories.getChildAt(1).performClick();
        waitFor(state);
        assertEquals(LoadDataLayout.EMPTY, state.getStatus());
    }
}
