// Stand-in for the bridge network SDK's request: URL, headers, body or form fields; sent through
// the host's OkHttp client. Written from its callers.
package bridge.http.core.request;

import bridge.http.core.client.CachedResponse;
import bridge.http.core.client.HostNetworkDepend;
import bridge.http.core.client.RequestBuilder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkRequest {
    private static OkHttpClient sharedClient;

    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String contentType;
    public boolean autoRedirect = true;
    public boolean withCredentials;
    public byte[] body;
    public Map<String, String> params;

    public NetworkRequest(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** A POST of this request, to hand to NetworkClient.execute. */
    public RequestBuilder build(HostNetworkDepend depend) {
        return RequestBuilder.create(HttpMethod.POST, this, depend);
    }

    /** POSTs this request now and answers with the raw body; a failure comes back in the answer. */
    public RawResponse send(HostNetworkDepend depend) {
        try {
            Response response = call(HttpMethod.POST, depend);
            LinkedHashMap<String, String> responseHeaders = new LinkedHashMap<>();
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            ResponseBody responseBody = response.body();
            return new CachedResponse(response.code(), responseHeaders, 0, response.message(),
                    responseBody != null ? responseBody.byteStream() : null, response);
        } catch (IOException | RuntimeException e) {
            return new RawResponse(e.getMessage(), e, null, null);
        }
    }

    /** Sends this request with the given method through the host's client, or a shared one. */
    public Response call(HttpMethod method, HostNetworkDepend depend) throws IOException {
        OkHttpClient client = depend != null ? depend.getClient() : null;
        if (client == null) {
            client = sharedClient();
        }
        OkHttpClient.Builder clientBuilder = client.newBuilder().followRedirects(autoRedirect).followSslRedirects(autoRedirect);
        if (!withCredentials) {
            clientBuilder.cookieJar(okhttp3.CookieJar.NO_COOKIES);
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = null;
        if (method == HttpMethod.POST || method == HttpMethod.PUT) {
            if (body == null && params != null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                requestBody = form.build();
            } else {
                String type = contentType != null ? contentType : headers.get("Content-Type");
                requestBody = RequestBody.create(body != null ? body : new byte[0], type != null ? MediaType.parse(type) : null);
            }
        }
        builder.method(method.name(), requestBody);
        return clientBuilder.build().newCall(builder.build()).execute();
    }

    private static synchronized OkHttpClient sharedClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }
}
