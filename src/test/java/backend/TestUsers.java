package backend;

import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Users of the backend stand-in for the tests. */
public final class TestUsers {
    private TestUsers() {
    }

    /** Signs a new user in with a fresh login code, as the app's WeChat login does; returns its token. */
    public static String signIn(String baseUrl) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "auth/code")
                .post(new FormBody.Builder().add("authorizationCode", "test-" + System.nanoTime()).build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
    }
}
