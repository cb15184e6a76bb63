package app.net.client;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.intercept.Interceptor;

/**
 * The first interceptor of each service's chain; a service's own network settings would apply
 * here, and with none set the request goes on as it is.
 */
public class NetConfig implements Interceptor {

    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        return chain.proceed(chain.request());
    }
}
