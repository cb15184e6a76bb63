/*
 * Adapts the bridge's XIRetrofit interface to the app's cached API services for one base URL.
 */
package app.bridge.depend;

import com.bytedance.ies.xbridge.base.runtime.depend.XIRetrofit;

import app.net.service.ApiServiceCache;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitImpl implements XIRetrofit {
    public final String baseUrl;

    public RetrofitImpl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public <T> T create(Class<T> service) {
        Intrinsics.checkNotNullParameter(service, "service");
        // The service comes from ApiServiceCache, keyed by this base URL and the requested
        // interface.
        return ApiServiceCache.getCachedService(this.baseUrl, service);
    }
}
