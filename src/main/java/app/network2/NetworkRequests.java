/*
 * Turns a full URL, a method and header and parameter maps into a Retrofit Call. The URL is split
 * into a base (scheme, host, optional port) and a relative path with its query. The call then
 * comes from the get, json or post method of a cached IRequest service. Unsupported methods and
 * URLs that fail to parse give a null call. requestString runs the call synchronously and returns
 * its body, or an empty string when there is no call, response or body.
 */
package app.network2;

import android.webkit.URLUtil;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.fenrivel.baselib.http.IRequest;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class NetworkRequests {

    public static final Call<String> buildCall(
            String url,
            String method,
            Map<String, ? extends Object> headers,
            Map<String, ? extends Object> queryParams,
            Map<String, Object> params,
            boolean needCommonParam) {
        Call<String> call = null;
        // URLs that are not http or https return null immediately.
        if (URLUtil.isNetworkUrl(url)) {
            List<Header> myHeaders;
            int isJson;
            String baseUrl;
            String realUrl;
            URL urlFromUrl;
            String protocol;
            String authority;
            String fileInfo;
            realUrl = null;
            isJson = 0;
            myHeaders = new ArrayList<>();
            baseUrl = null;
            try {
                urlFromUrl = new URL(url);
                protocol = urlFromUrl.getProtocol();
                authority = urlFromUrl.getPort() == -1 ? urlFromUrl.getHost() : urlFromUrl.getHost() + ":" + urlFromUrl.getPort();
                baseUrl = protocol + "://" + authority + "/";
                StringBuilder sb = new StringBuilder();
                fileInfo = urlFromUrl.getPath();
                realUrl = sb.append(fileInfo).append(urlFromUrl.getQuery() == null ? "" : "?" + urlFromUrl.getQuery()).toString();
                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, ? extends Object> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        // An exception in this loop is caught below after baseUrl and realUrl are
                        // already set, so the call is still built with the headers added so far.
                        String value = entry.getValue().toString();
                        myHeaders.add(new Header(key, value));
                        // Both comparisons ignore case but need an exact match; "application/json;
                        // charset=utf-8" does not match, so a post with that header uses the form
                        // variant.
                        if (StringsKt.equals("Content-Type", key, true) && StringsKt.equals("application/json", value, true)) {
                            isJson = 1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If parsing failed before both values were set, no service is created and the result
            // stays null.
            if (URLUtil.isNetworkUrl(baseUrl) && realUrl != null) {
                IRequest request = RetrofitFactory.createService(baseUrl, IRequest.class);
                // The method check ignores case; any method other than get or post leaves the call
                // null.
                if (StringsKt.equals("get", method, true)) {
                    call = request.get(realUrl, needCommonParam, myHeaders, (Map<String, Object>) queryParams);
                } else if (StringsKt.equals("post", method, true)) {
                    if (isJson != 0) {
                        call = request.json(realUrl, needCommonParam, myHeaders, params);
                    } else {
                        call = request.post(realUrl, needCommonParam, myHeaders, params);
                    }
                }
            }
        }
        return call;
    }

    public static final String requestString(
            String url,
            String method,
            Map<String, ? extends Object> headers,
            Map<String, ? extends Object> queryParams,
            Map<String, Object> params,
            boolean needCommonParam) throws Exception {
        String content;
        Call<String> call = buildCall(url, method, headers, null, params, needCommonParam);
        if (call != null) {
            // Blocks the calling thread; errors from execute propagate through the declared
            // throws.
            SsResponse<String> response = call.execute();
            if (response != null) {
                content = response.body();
            } else {
                content = null;
            }
        } else {
            content = null;
        }
        // A null body, response or call becomes "".
        return content == null ? "" : content;
    }
}
