/*
 * Runs ShortVideoDataSource.load against the local backend, which is started once for the class,
 * and checks how videos and ad slots mix within a page and how the page keys mark the ends of the
 * list.
 */
package com.prironor.sdjk.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import backend.BackendStandIn;
import com.prironor.sdjk.model.bean.ShortVideoBean;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed's pages from the backend stand-in, with an ad slot after every two videos. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoDataSourceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start(0);
    }

    /**
     * Builds a fresh source for each call and blocks on the suspend load with a refresh request
     * for the given key and size, so the test gets the result in order.
     */
    private static PagingSource.LoadResult<Integer, ShortVideoBean> load(Integer key, int size) throws Exception {
        ShortVideoDataSource source = new ShortVideoDataSource();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.load(new PagingSource.LoadParams.Refresh<>(key, size, false), cont));
    }

    @Test
    public void adSlotFollowsEveryTwoVideosButNeverEndsThePage() throws Exception {
        // The stand-in holds 7 short videos: v1 v2 _ v3 v4 _ v5 v6 _ v7.
        PagingSource.LoadResult.Page<Integer, ShortVideoBean> page =
                (PagingSource.LoadResult.Page<Integer, ShortVideoBean>) load(null, 10);
        List<ShortVideoBean> rows = page.getData();
        assertEquals(10, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Every third row, at index 2, 5 and 8, is an ad slot with videoPosition false; all
            // the other rows are videos.
            assertEquals("row " + i, (i + 1) % 3 != 0, rows.get(i).getVideoPosition());
        }
        // Ten rows hold seven videos and three slots, so the last row, index 9, is video 7 and not
        // a slot.
        assertEquals(7, rows.get(9).getId());
        assertNull(page.getPrevKey());
        assertEquals(Integer.valueOf(2), page.getNextKey());
    }

    @Test
    public void pageBeyondTheLastEndsTheList() throws Exception {
        // Key 3 lies past the data, so the page is empty and has no next key, but it still has a
        // previous one.
        PagingSource.LoadResult.Page<Integer, ShortVideoBean> page =
                (PagingSource.LoadResult.Page<Integer, ShortVideoBean>) load(3, 10);
        assertTrue(page.getData().isEmpty());
        assertNull(page.getNextKey());
        assertFalse(page.getPrevKey() == null);
    }
}
