package app.startup.init;

import app.image.LogUtils2;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

/**
 * Network pieces the start-up registers with the API clients.
 */
public final class StartupNetHelper {
    private StartupNetHelper() {
    }

    /**
     * Logs each request (method and URL) and its status code, then hands the request on unchanged.
     */
    public static final class RequestLogger implements Interceptor {
        @Override
        public SsResponse<?> intercept(Interceptor.Chain chain) throws Exception {
            Request request = chain.request();
            LogUtils2.infoLog("StartupNetHelper", "request " + request.getMethod() + " " + request.getUrl());
            SsResponse<?> response = chain.proceed(request);
            LogUtils2.infoLog("StartupNetHelper", "response " + (response != null ? response.code() : -1) + " " + request.getUrl());
            return response;
        }
    }
}
