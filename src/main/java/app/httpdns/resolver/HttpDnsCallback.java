/*
 * Receives a request's outcome, either as a response or as an exception, and supplies a JSON
 * object.
 */
package app.httpdns.resolver;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public interface HttpDnsCallback {

    public void onResponse(Request request, Response response);

    public void onFailure(Request request, Exception e);

    public JSONObject getJson();
}
