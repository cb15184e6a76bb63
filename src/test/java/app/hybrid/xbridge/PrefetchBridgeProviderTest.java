/*
 * Drives the bridge provider's request method against a LocalApiServer on a free port and checks
 * the map handed to the bridge callback. The request helper builds the page's parameter map and
 * passes a one-slot queue's add as the callback. The base64 test instead alternates idling the
 * main looper with short polls, because its answer arrives on the main thread. Each test stops its
 * server in finally, and the failure test stops it before the call so the port is unreachable.
 */
package app.hybrid.xbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import server.LocalApiServer;

/**
 * A page's "x.request" bridge call (the prefetch bridge provider's first method) goes out as the
 * network request task, with the page's query params, and its answer comes back to the bridge
 * callback: code 1 and the server's JSON, or, when the server can't be reached, code 0 and the
 * missing status as -408.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefetchBridgeProviderTest {

    /**
     * Sends one GET through the provider's first method and returns the callback's answer, or null
     * when none arrives within 20 seconds. Idling the main looper first runs whatever start-up
     * work the application posted there before the provider is built.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> request(String url, Map<String, Object> query) throws Exception {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        IDLXBridgeMethod method = new PrefetchBridgeProvider().methods.get(0);
        assertEquals("x.request", method.getName());
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("method", "get");
        params.put("params", query);
        params.put("header", null);
        // The single slot suits the one answer expected; a second add on the full queue would
        // throw IllegalStateException.
        BlockingQueue<Map<String, Object>> answers = new ArrayBlockingQueue<>(1);
        method.realHandle(params, answers::add, XBridgePlatformType.LYNX);
        return answers.poll(20, TimeUnit.SECONDS);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPageRequestReachesTheServerWithItsParams() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress for the URL.
        HttpServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        try {
            Map<String, Object> query = new HashMap<>();
            query.put("book_id", "7001");
            Map<String, Object> answer = request("http://127.0.0.1:" + server.getAddress().getPort()
                    + "/i18n_novel/book/directory/info/v1/", query);

            // The answer nests as code, then data.httpCode, then data.response.data.item_list.
            assertEquals(1, answer.get("code"));
            Map<String, Object> data = (Map<String, Object>) answer.get("data");
            assertEquals(200, data.get("httpCode"));
            Map<String, Object> response = (Map<String, Object>) data.get("response");
            // The response's data comes back as an org.json JSONObject rather than a Map, so
            // item_list is read with getJSONArray.
            assertEquals("700101", ((JSONObject) response.get("data")).getJSONArray("item_list").getString(0));
        } finally {
            server.stop(0);
        }
    }

    /** A POST whose body the page sends in base64 is answered, its body in base64 too; the answer comes on the main thread. */
    @Test
    @SuppressWarnings("unchecked")
    public void aBase64PostIsAnswered() throws Exception {
        HttpServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        try {
            RuntimeEnvironment.getApplication();
            shadowOf(Looper.getMainLooper()).idle();
            IDLXBridgeMethod method = new PrefetchBridgeProvider().methods.get(0);
            Map<String, Object> query = new HashMap<>();
            query.put("book_id", "7001");
            Map<String, Object> params = new HashMap<>();
            params.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/i18n_novel/book/directory/info/v1/");
            params.put("method", "post");
            params.put("params", query);
            params.put("data", "e30=");
            params.put("bodyEncoding", "base64");
            BlockingQueue<Map<String, Object>> answers = new ArrayBlockingQueue<>(1);
            method.realHandle(params, answers::add, XBridgePlatformType.LYNX);
            Map<String, Object> answer = null;
            // Up to 200 rounds of 100 ms, about the same 20 seconds the helper waits. Each round
            // idles the main looper so a callback posted there can run, then polls the queue.
            for (int i = 0; i < 200 && answer == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                answer = answers.poll(100, TimeUnit.MILLISECONDS);
            }

            assertEquals(1, answer.get("code"));
            assertEquals("base64", ((Map<String, Object>) answer.get("data")).get("bodyEncoding"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUnreachableServerAnswersTheFailure() throws Exception {
        // The server is started only to obtain a port, then stopped, so the request goes to a port
        // nothing listens on.
        HttpServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        int port = server.getAddress().getPort();
        server.stop(0);

        Map<String, Object> answer = request("http://127.0.0.1:" + port + "/i18n_novel/book/directory/info/v1/", new HashMap<>());

        // With no server to reach, the callback still answers, with code 0 instead of 1.
        assertEquals(0, answer.get("code"));
        assertEquals(-408, ((Map<String, Object>) answer.get("data")).get("httpCode"));
    }
}
