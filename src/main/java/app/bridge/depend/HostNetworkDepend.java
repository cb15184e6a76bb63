/*
 * Supplies the bridge's network hooks: no extra API parameters, and a Retrofit-style factory bound
 * to a base URL.
 */
package app.bridge.depend;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.XIRetrofit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HostNetworkDepend implements IHostNetworkDepend {

    @Override
    public Map<String, Object> getAPIParams() {
        // A new empty map is made on each call, so entries a caller adds do not reach later calls.
        return new LinkedHashMap<>();
    }

    @Override
    public XIRetrofit createRetrofit(String baseUrl, boolean flag) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The flag is ignored. Service creation is left to RetrofitImpl, keyed by this base URL.
        return new RetrofitImpl(baseUrl);
    }

}
