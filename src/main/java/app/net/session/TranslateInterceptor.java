/*
 * Interceptor that, while the debug translate switch is on, sends each request with an
 * open_translate=1 query parameter; if that response is not successful, it shows a toast and sends
 * the unmodified request instead. With the switch off, the request passes through as it is.
 */
package app.net.session;

import app.debug.DebugSettings;
import app.image.ToastUtils;

import okhttp3.HttpUrl;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

public final class TranslateInterceptor implements Interceptor {

    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        SsResponse<?> response;
        Request originalRequest = chain.request();
        // The flag is read on every request, so toggling it affects the next call without
        // rebuilding the chain.
        if (!DebugSettings.getInstance().translateEnabled) {
            response = chain.proceed(originalRequest);
        } else {
            // 开启翻译时给请求加上 open_translate=1，失败则提示并重发原请求
            Request.Builder requestBuilder = originalRequest.newBuilder();
            String url = originalRequest.getUrl();
            HttpUrl parseUrl = null;
            // A URL that fails to parse leaves parseUrl null, so the request still goes through
            // the translate path but keeps its original URL.
            try {
                HttpUrl.Builder builder = new HttpUrl.Builder();
                builder.parse$okhttp(null, url);
                parseUrl = builder.build();
            } catch (IllegalArgumentException unused) {
            }
            if (parseUrl != null) {
                HttpUrl builder2;
                HttpUrl.Builder newBuilder = parseUrl.newBuilder();
                newBuilder.addQueryParameter("open_translate", "1");
                builder2 = newBuilder.build();
                requestBuilder.url(builder2.toString());
            }
            SsResponse proceed = chain.proceed(requestBuilder.build());
            // On failure the chain runs a second time with the original request, so a failed
            // translate costs two round trips.
            if (!proceed.isSuccessful()) {
                ToastUtils.showTextToast("translate fail，please try later");
                response = chain.proceed(originalRequest);
            } else {
                response = proceed;
            }
        }
        return response;
    }
}
