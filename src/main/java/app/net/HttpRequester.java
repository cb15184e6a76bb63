package app.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET requests through OkHttp, answered with the reply's text; a server address fixed in the
 * code goes to the app.server setting (ServerConfig).
 */
public final class HttpRequester {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpRequester() {
    }

    /**
     * The body of the reply to a GET of url; a maxLength above 0 cuts longer text. A reply that is
     * not 2xx throws.
     */
    public static String get(int maxLength, String url) throws IOException {
        Request request = new Request.Builder().url(ServerConfig.resolve(url)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }
}
