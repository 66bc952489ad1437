/*
 * Runs RequestBuilder requests end to end. send wraps a request and a ResultParser in
 * HttpCall.toAwait and blocks on it with runBlocking, so each test reads the parsed value, or
 * catches the thrown exception, directly. The backend is started once for the class. The
 * unreachable-server test points the sdjk.baseUrl property at a closed port and then restores it.
 * The cases cover string and typed envelope data, form and JSON params, an envelope error code, a
 * 401 status and a download that reports progress.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import api.SpHelper;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import exception.HttpException;
import exceptions.ResponseParseException;
import http.HttpCall;
import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.ResultParser;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Requests built by RequestBuilder against the backend stand-in: parsing and error paths. It runs on the
 * Android host as the app does: on the bare JVM, a request's failure makes the coroutines library load
 * android.os.Build outside the host, where it cannot start, and breaks the host's tests after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestBuilderTest {

    private static String baseUrl;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for all tests; the unreachable-server test writes the URL it returns back
        // into sdjk.baseUrl.
        baseUrl = BackendStandIn.start(0);
    }

    private static <T> T send(BaseRequest request, ResultParser<T> parser) throws Exception {
        HttpCall<T> call = HttpCall.toAwait(request, parser);
        // runBlocking drives the suspend execute from Java by passing the lambda's continuation
        // on, and it rethrows any failure here as the original exception.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.execute(cont));
    }

    @Test
    public void envelopeDataArrivesAsTheGivenType() throws Exception {
        String ad = send(RequestBuilder.RequestFactory.get(SpHelper.systemUrl("config/configKey/APP_AD")),
                new ResultParser<>(String.class));
        // With String.class the parser returns data as text, or msg when data is absent.
        assertEquals("0", ad);

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so each element
        // is built as a Map.
        List<Map<String, String>> versions = send(
                RequestBuilder.RequestFactory.get(SpHelper.getDownLoadUrl("dict/data/type/sd_package")),
                new ResultParser<>(new TypeToken<List<Map<String, String>>>() {}.getType()));
        assertEquals("sdjk_sp_vip", versions.get(0).get("dictLabel"));
    }

    @Test
    public void formAndJsonParamsReachTheServer() throws Exception {
        JsonObject form = send(RequestBuilder.RequestFactory.postForm(SpHelper.loginUrl("code"))
                .addParam("authorizationCode", "abc"), new ResultParser<>(JsonObject.class));
        // postForm sends authorizationCode as a form field.
        assertNotNull(form.get("token").getAsString());
        JsonObject json = send(RequestBuilder.RequestFactory.postJson(SpHelper.loginUrl("dycode"))
                .addParam("authorizationCode", "abc"), new ResultParser<>(JsonObject.class));
        // The same param sent as a JSON body reaches a different login endpoint, whose nested
        // reply is checked.
        assertTrue(json.getAsJsonObject("thirdResult").getAsJsonObject("data").get("union_id").getAsString().startsWith("dy-"));
    }

    @Test
    public void serverErrorCodeIsThrownWithItsCodeAndMessage() throws Exception {
        try {
            send(RequestBuilder.RequestFactory.get(SpHelper.getUrl("vip/code")).addParam("vipCode", "X"),
                    new ResultParser<>(String.class));
            fail();
        } catch (ResponseParseException e) {
            // readBody turns an envelope code other than 200 into ResponseParseException, carrying
            // the code as text and msg as the message.
            assertEquals("500", e.getErrorCode());
            assertEquals("激活码无效", e.getMessage());
        }
    }

    @Test
    public void missingOrExpiredTokenComesBackAs401() throws Exception {
        try {
            send(RequestBuilder.RequestFactory.get(SpHelper.userUrl("info/vipInfo")), new ResultParser<>(JsonObject.class));
            fail();
        } catch (HttpException e) {
            // A missing token comes back as HttpException with the code as the text "401".
            assertEquals("401", e.getCode());
        }
    }

    @Test
    public void unreachableServerIsANetworkFailure() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port. Closing the socket leaves that port
        // with no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The finally block puts baseUrl back so that later tests reach the server again.
        System.setProperty("sdjk.baseUrl", "http://localhost:" + port + "/");
        try {
            send(RequestBuilder.RequestFactory.get(SpHelper.systemUrl("config/configKey/APP_AD")),
                    new ResultParser<>(String.class));
            fail();
        } catch (ConnectException expected) {
        } finally {
            System.setProperty("sdjk.baseUrl", baseUrl);
        }
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        File dest = File.createTempFile("handbook", ".pdf");
        List<Integer> progress = new ArrayList<>();
        // blockingLast waits for the final emission, which is the saved path.
        String path = RequestBuilder.RequestFactory.download(baseUrl + "files/handbook.pdf")
                .asDownload(dest.getPath(), null, p -> { progress.add(p.getProgress()); return Unit.INSTANCE; })
                .blockingLast();
        assertEquals(dest.getPath(), path);
        assertTrue(new String(Files.readAllBytes(dest.toPath())).startsWith("%PDF"));
        // The last progress callback reports 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }
}
