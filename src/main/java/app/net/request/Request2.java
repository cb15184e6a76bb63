/*
 * Mutable description of one HTTP request. The url and method must be non-null but may be empty,
 * and RequestSender.send rejects empty ones. Params and headers may be null.
 */
package app.net.request;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Request2 {

    public String url;
    public String method;
    public JSONObject params;
    public JSONObject headers;

    public Request2(String url, String method, JSONObject params, JSONObject headers) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");


        this.url = url;
        this.method = method;
        this.params = params;
        this.headers = headers;
    }

}
