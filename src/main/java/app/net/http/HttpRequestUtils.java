package app.net.http;

import app.net.ServerConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET requests for text; the server address comes from ServerConfig.
 */
public final class HttpRequestUtils {
    private static final OkHttpClient client = new OkHttpClient();

    private HttpRequestUtils() {
    }

    /**
     * The body of a GET of url, or null when the answer is not a success. requestType names the
     * kind of request for the caller's bookkeeping.
     */
    public static String executeGet(int requestType, String url) throws Exception {
        Request request = new Request.Builder().url(ServerConfig.resolve(url)).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.string();
        }
    }
}
