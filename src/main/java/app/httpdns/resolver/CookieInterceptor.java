/*
 * Bridges OkHttp calls to the process-wide java.net.CookieHandler. Before a request goes out, its
 * headers are copied into a name-to-values map and the handler is asked for cookies for the
 * request URI. Each non-empty Cookie, Cookie2 or X-SS-Cookie list is added as a single header.
 * After the response arrives, all of its headers go to the handler's put so cookies can be stored.
 * With no default handler installed, the request and response pass through unchanged.
 */
package app.httpdns.resolver;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.platform.net.NetUtils;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        URI uri = null;
        // If converting the URL to a URI throws, a URI that NetUtils builds from the host alone is
        // used for both the cookie lookup and the later store.
        try {
            uri = request.url().uri();
        } catch (Exception e) {
            uri = NetUtils.buildUri(request.url().host());
        }

        Request.Builder builder = request.newBuilder();
        // getDefault may return null, in which case both the lookup and the store are skipped.
        CookieHandler cookieHandler = CookieHandler.getDefault();
        // Any failure while collecting cookies is only printed, so the request is still sent with
        // whatever headers were added before the failure.
        try {
            HashMap<String, List<String>> requestHeaders = new HashMap<>();
            Headers requestHeadersObj = request.headers();
            if (requestHeadersObj != null) {
                Set<String> headerNames = requestHeadersObj.names();
                if (!headerNames.isEmpty()) {
                    for (String name : headerNames) {
                        requestHeaders.put(name, requestHeadersObj.values(name));
                    }
                }
            }
            Map<String, List<String>> headers = null;
            if (cookieHandler != null) {
                try {
                    headers = cookieHandler.get(uri, requestHeaders);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String name = entry.getKey();
                    StringBuilder builderHeaders = new StringBuilder();
                    // Only these three names are copied, compared ignoring case, and other keys
                    // the handler returns are dropped. Values ["a=1", "b=2"] under Cookie become
                    // one header "Cookie: a=1; b=2". addHeader appends, so a Cookie header already
                    // on the request stays beside it.
                    if (("X-SS-Cookie".equalsIgnoreCase(name)
                            || "Cookie".equalsIgnoreCase(name)
                            || "Cookie2".equalsIgnoreCase(name))
                            && !entry.getValue().isEmpty()) {
                        int i = 0;
                        for (String value : entry.getValue()) {
                            if (i > 0) {
                                builderHeaders.append("; ");
                            }
                            builderHeaders.append(value);
                            i++;
                        }
                        builder.addHeader(name, builderHeaders.toString());
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // If building throws, request keeps the original object and is sent without the added
        // cookies.
        try {
            request = builder.build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Response response = chain.proceed(request);
        Headers ssr = response.headers();
        //解析returnHeader
        HashMap<String, List<String>> ssResponseHeaders = new HashMap<>();
        if (ssr != null) {
            Set<String> headerNames = ssr.names();
            if (!headerNames.isEmpty()) {
                for (String name : headerNames) {
                    ssResponseHeaders.put(name, ssr.values(name));
                }
            }

        }
        if (cookieHandler != null) {
            try {
                // put gets every response header, even an empty map, and an IOException is only
                // printed, so the response is returned regardless.
                cookieHandler.put(uri, ssResponseHeaders);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
