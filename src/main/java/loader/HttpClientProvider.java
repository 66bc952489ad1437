package loader;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that Glide loads images through.
 */
public class HttpClientProvider {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
