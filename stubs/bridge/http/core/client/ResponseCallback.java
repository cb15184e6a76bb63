// Stand-in for the bridge network SDK's callback for an answer read as JSON, written from its
// callers.
package bridge.http.core.client;

import org.json.JSONObject;

import java.util.LinkedHashMap;

public interface ResponseCallback {
    /** No answer came: the request could not be sent or read. */
    void onError(Integer statusCode, Integer clientCode, Throwable throwable);

    /** The server answered with a failure status or a body that is not a JSON object. */
    void onResponseError(JSONObject body, LinkedHashMap<String, String> responseHeader, String rawResponse, Throwable throwable, Integer statusCode, Integer clientCode);

    void onSuccess(JSONObject body, LinkedHashMap<String, String> headers, Integer code, Integer clientCode);
}
