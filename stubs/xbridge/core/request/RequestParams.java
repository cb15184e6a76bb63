// Stand-in for the bridge SDK's params of a bridge call (a JSON object of the page's values),
// written from its callers.
package xbridge.core.request;

import java.util.Map;

import org.json.JSONObject;

public class RequestParams extends JSONObject {
    private RequestParams(Map<?, ?> values) {
        super(values);
    }

    /** Nested maps and lists become JSON objects and arrays. */
    public static RequestParams of(Map<?, ?> values) {
        return new RequestParams(values);
    }
}
