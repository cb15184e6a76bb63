package app.httpdns.resolver;

import b0.Request;
import b0.Response;

import org.json.JSONObject;

/**
 * Receives either the response or the failure of an httpdns request.
 */
public interface HttpDnsCallback {

    public void onResponse(Request request, Response response);

    public void onFailure(Request request, Exception e);

    public JSONObject getJson();
}
