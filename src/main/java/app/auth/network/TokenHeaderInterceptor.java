/*
 * Network interceptor that attaches token headers to each outgoing request and hands the response
 * headers back to TTTokenManager. Before proceeding it copies the request's headers and appends
 * every pair with a non-empty key and value returned by TTTokenManager.addRequestHeader for the
 * URL. After the chain returns, non-empty response headers are converted to TTTokenHeader objects
 * and passed with the original URL to processResponseHeader. The response itself is returned
 * unchanged.
 */
package app.auth.network;

import android.text.TextUtils;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.token.TTTokenHeader;
import com.ss.android.token.TTTokenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TokenHeaderInterceptor implements Interceptor {

    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        Request request = chain.request();
        List<Header> headers = new ArrayList<>();
        // Existing headers are kept and token headers are appended after them, so a header name
        // already present is not replaced and may appear twice.
        headers.addAll(request.getHeaders());
        Map<String, String> extraHeaders = TTTokenManager.addRequestHeader(request.getUrl());
        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    headers.add(new Header(entry.getKey(), entry.getValue()));
                }
            }
        }

        Request newRequest = request.newBuilder()
                .headers(headers)
                .build();

        SsResponse ssResponse = chain.proceed(newRequest);

        String reqUrl = request.getUrl();
        List<Header> tempRespHeaders = ssResponse.headers();
        // Stays null when the response has no headers; processResponseHeader is still called,
        // receiving null rather than an empty list.
        List<TTTokenHeader> respHeaders = null;
        if (tempRespHeaders != null && !tempRespHeaders.isEmpty()) {
            respHeaders = new ArrayList<>();
            for (Header header : tempRespHeaders) {
                if (header != null && !TextUtils.isEmpty(header.getName()) && !TextUtils.isEmpty(header.getValue())) {
                    respHeaders.add(new TTTokenHeader(header.getName(), header.getValue()));
                }
            }
        }

        TTTokenManager.processResponseHeader(reqUrl, respHeaders);

        return ssResponse;
    }
}
