/*
 * Runs one real HTTP round trip against the loopback backend and blocks on the suspending call
 * until it finishes, so the parser is checked against the exact body that the server sends back.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.SpHelper;
import app.http.RequestBuilder;
import backend.BackendStandIn;
import com.google.gson.reflect.TypeToken;
import com.prironor.sdjk.model.bean.ShortVideoBean;
import com.prironor.sdjk.network.entity.HttpResponseList;
import http.HttpCall;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;

/** A page answer {total, rows} read as HttpResponseList, given the rows' list type as callers give it. */
public class ResultListParserTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick any free port, so the test does not depend on a fixed port
        // being available.
        BackendStandIn.start(0);
    }

    @Test
    public void pageOfShortVideosArrivesWithTotalAndRows() throws Exception {
        HttpCall<HttpResponseList<ShortVideoBean>> call = HttpCall.toAwait(
                RequestBuilder.RequestFactory.get(SpHelper.url("teachingDsp/dsp/list"))
                        .addParam("pageNum", 2).addParam("pageSize", 3),
                new ResultListParser<>(new TypeToken<List<ShortVideoBean>>() {}.getType()));
        // runBlocking drives the suspending execute on the test thread and returns its parsed
        // result directly.
        HttpResponseList<ShortVideoBean> page =
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.execute(cont));
        // Page 2 with size 3 covers zero-based rows 3 to 5 of the seven, so three rows come back
        // while total still counts all seven.
        assertEquals(7, page.getTotal());
        assertEquals(3, page.getRows().size());
        ShortVideoBean first = page.getRows().get(0);
        // The first row of page 2 is the fourth short video in the server's list.
        assertEquals(4, first.getId());
        assertTrue(first.getFileUrl().startsWith("http"));
        assertTrue(first.getVideoPosition());
    }
}
