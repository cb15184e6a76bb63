/*
 * Builds Retrofit instances per base URL, caches them, and creates service proxies from them. Two
 * caches are kept: getCachedOrCreateGsonRetrofit fills retrofitCache and getOrCreateRetrofit fills
 * retrofitCache2. Both build through getGsonRetrofit and assembleRetrofit, with default Gson
 * conversion and a NetClient. The shared globalInterceptors list is registered with Retrofit at
 * class load and appended to every newly assembled chain. addGlobalInterceptor also pushes new
 * entries into instances that are already cached. The cache and build methods are synchronized on
 * the class, so their lookups and builds do not interleave between threads.
 */
package app.net.service;

import android.text.TextUtils;

import app.http.cache.QuestionnaireFragment;
import net.landevex.NetExecutor;
import net.landevex.RequestVerifyInterceptor;
import app.http.interceptor.converter.gson.JsonConverterFactory;
import app.monitor.util.MonitorUtils;
import app.net.client.NetClient;
import app.net.client.NetConfig;

import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServiceCache {
    /**
     * Interceptors appended to every chain built here, after the caller's own; the static block
     * also passes this list to Retrofit.setCommonInterceptor.
     */
    public static volatile CopyOnWriteArrayList<Interceptor> globalInterceptors        = new CopyOnWriteArrayList<Interceptor>();
    public static volatile Map<String, Interceptor>          optionalGlobalInterceptors = new ConcurrentHashMap<String, Interceptor>();
    /**
     * Filled by getCachedOrCreateGsonRetrofit and keyed by base URL.
     */
    public static           QuestionnaireFragment<String, Retrofit>                     retrofitCache              = null;
    /**
     * Filled by getOrCreateRetrofit and keyed by endpoint; it is separate from retrofitCache, so
     * the same URL can hold a different instance in each.
     */
    public static           QuestionnaireFragment<String, Retrofit>                     retrofitCache2             = null;

    static {
        Retrofit.setCommonInterceptor(globalInterceptors);
        retrofitCache = new QuestionnaireFragment<String, Retrofit>(10);
        retrofitCache2 = new QuestionnaireFragment<String, Retrofit>(10);
    }

    /**
     * Adds the interceptor to the global list only if absent, then appends it to each Retrofit
     * already held in either cache, because assembleRetrofit copies globals only into chains built
     * later.
     */
    public static synchronized void addGlobalInterceptor(Interceptor interceptor) {
        if (!globalInterceptors.contains(interceptor)) {
            globalInterceptors.add(interceptor);
        }
        RetrofitUtils.addInterceptorToCache(retrofitCache, interceptor);
        RetrofitUtils.addInterceptorToCache(retrofitCache2, interceptor);
    }

    /**
     * Returns the service from the retrofitCache2 instance for endPoint, or null for an empty
     * endPoint because createService then gets a null Retrofit.
     */
    public static synchronized <S> S getRetrofitService(String endPoint, Class<S> clazz) {
        Retrofit retrofit = ApiServiceCache.getOrCreateRetrofit(endPoint);
        S service = ApiServiceCache.createService(retrofit, clazz);
        return service;
    }

    /**
     * Wraps the single converter and call adapter in one-element lists. A null argument becomes a
     * null list, which assembleRetrofit treats as the default Gson converter, or as no call
     * adapters.
     */
    public static synchronized Retrofit getGsonRetrofit(String endPoint, List<Interceptor> interceptors, Converter.Factory converter, CallAdapter.Factory callAdapter, Client.Provider clientProvider) {
        List<Converter.Factory> converters = null;
        if (converter != null) {
            converters = new ArrayList<Converter.Factory>();
            converters.add(converter);
        }
        List<CallAdapter.Factory> callAdapters = null;
        if (callAdapter != null) {
            callAdapters = new ArrayList<CallAdapter.Factory>();
            callAdapters.add(callAdapter);
        }
        return assembleRetrofit(interceptors, converters, callAdapters, clientProvider, endPoint);
    }

    public synchronized static Retrofit assembleRetrofit(List<Interceptor> interceptors, List<Converter.Factory> factories, List<CallAdapter.Factory> factories2
            , Client.Provider clientProvider, String baseUrl) {
        // A null provider falls back to one that makes a new NetClient on each get call.
        if (clientProvider == null) {
            clientProvider = new Client.Provider() {
                @Override
                public Client get() {
                    return new NetClient();
                }
            };
        }
        final Retrofit.Builder builder = new Retrofit.Builder()
                .setEndpoint(baseUrl)
                .client(clientProvider)
                .httpExecutor(new NetExecutor());
        // A null or empty converter list gets one JsonConverterFactory over a new Gson; an empty
        // list passed in by the caller is filled in place.
        if (factories == null) {
            factories = new ArrayList<Converter.Factory>();
        }
        if (factories.isEmpty()) {
            Gson gson = new Gson();
            factories.add(new JsonConverterFactory(gson));
        }
        for (Converter.Factory factory : factories) {
            builder.addConverterFactory(factory);
        }

        if (factories2 != null && !factories2.isEmpty()) {
            for (CallAdapter.Factory factory2 : factories2) {
                builder.addCallAdapterFactory(factory2);
            }
        }


        // Chain order is the caller's interceptors with at most one NetConfig, then the globals,
        // then one new RequestVerifyInterceptor. Example: caller [A, n1, n2, V], where n1 and n2
        // are NetConfigs and V is a verifier, with globals [G], gives [A, n1, G, newV]; caller [A]
        // gives [newNetConfig, A, G, newV].
        List<Interceptor> interceptors2 = new LinkedList<Interceptor>();
        boolean hasNetConfig = false;
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor in : interceptors) {
                // Only the first NetConfig is kept, and it stays in its original position.
                if (in instanceof NetConfig) {
                    if (hasNetConfig) {
                        continue;
                    }
                    hasNetConfig = true;
                } else if (in instanceof RequestVerifyInterceptor) {
                    // added once at the end of the chain
                    continue;
                }
                interceptors2.add(in);
            }
        }

        if (!hasNetConfig) {
            // When the caller supplied no NetConfig, a new one goes to the head of the chain.
            interceptors2.add(0, new NetConfig());
        }

        if (globalInterceptors != null && globalInterceptors.size() > 0) {
            interceptors2.addAll(globalInterceptors);
        }

        // The chain always has exactly one verifier, placed after the globals.
        interceptors2.add(new RequestVerifyInterceptor());

        for (Interceptor in : interceptors2) {
            builder.addInterceptor(in);
        }

        Retrofit retrofit = builder.build();
        return retrofit;
    }

    /**
     * Returns null instead of throwing when retrofit is null.
     */
    public synchronized static <S> S createService(Retrofit retrofit, Class<S> clazz) {
        S ret = null;
        if (retrofit != null) {
            ret = retrofit.create(clazz);
        }
        return ret;
    }

    /**
     * Same as the five-argument form, with a provider that makes a new NetClient per call.
     */
    public static synchronized Retrofit getGsonRetrofit(String endPoint, List<Interceptor> interceptors, Converter.Factory converter, CallAdapter.Factory callAdapter) {
        return getGsonRetrofit(endPoint, interceptors, converter, callAdapter, new Client.Provider() {
            @Override
            public Client get() {
                return new NetClient();
            }
        });
    }

    /**
     * Returns the service from the retrofitCache instance for endPoint, or null for an empty
     * endPoint.
     */
    public static synchronized <S> S getGsonRetrofitService(String endPoint, Class<S> clazz) {
        Retrofit retrofit = getCachedOrCreateGsonRetrofit(endPoint);
        S service = createService(retrofit, clazz);
        return service;
    }

    /**
     * Returns the value of the first header whose name equals headerName ignoring case. It returns
     * null when the list or the name is empty, and an empty string when no header matches.
     * Example: [Content-Type: a, content-type: b] with name CONTENT-TYPE gives a.
     */
    public static String allHeaders2Str(List<Header> headers, String headerName) {
        if (headers == null || headers.isEmpty() || TextUtils.isEmpty(headerName)) {
            return null;
        }
        for (Header header : headers) {
            if (headerName.equalsIgnoreCase(header.getName())) {
                return header.getValue();
            }
        }
        return "";
    }

    @Deprecated
    public synchronized static Retrofit getOrCreateRetrofit(String endPoint) {
        // Empty endpoints are neither built nor cached.
        if (MonitorUtils.isEmptyString(endPoint)) return null;
        Retrofit retrofit = retrofitCache2.get(endPoint);
        if (retrofit != null) return retrofit;
        Retrofit retrofit_tmp = null;
        // This block re-enters the class lock that the synchronized method already holds.
        synchronized (ApiServiceCache.class) {
            retrofit_tmp = getGsonRetrofit(endPoint, null, null, null, new DefaultClientProvider());
        }
        // This is reached only on a miss, so an endpoint is built again only after its entry is
        // gone from retrofitCache2.
        retrofitCache2.put(endPoint, retrofit_tmp);
        return retrofit_tmp;
    }

    /**
     * Works like getOrCreateRetrofit, but is backed by retrofitCache and builds with the
     * four-argument getGsonRetrofit.
     */
    public static synchronized Retrofit getCachedOrCreateGsonRetrofit(String baseUrl) {
        if (MonitorUtils.isEmptyString(baseUrl)) return null;
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit != null) return retrofit;
        Retrofit retrofit_tmp = getGsonRetrofit(baseUrl, null, null, null);
        retrofitCache.put(baseUrl, retrofit_tmp);
        return retrofit_tmp;
    }

    /** The service of baseUrl's cached Gson retrofit (the form most callers use). */
    public static synchronized <S> S getCachedService(String baseUrl, Class<S> clazz) {
        return getGsonRetrofitService(baseUrl, clazz);
    }

    /**
     * Same as getRetrofitService, so it is backed by retrofitCache2.
     */
    public static synchronized <S> S getService(String endPoint, Class<S> clazz) {
        return getRetrofitService(endPoint, clazz);
    }

    /**
     * Same as getCachedOrCreateGsonRetrofit.
     */
    public static synchronized Retrofit getCachedRetrofit(String baseUrl) {
        return getCachedOrCreateGsonRetrofit(baseUrl);
    }
}
