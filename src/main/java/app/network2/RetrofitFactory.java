/*
 * Builds Retrofit services whose Gson converter is lenient and has a collection type adapter
 * registered. It memoizes them in a bounded map keyed by the base URL joined to the class's
 * toString. Both entry points are synchronized on the class, which guards the shared map.
 * buildRetrofit takes no lock and creates a new Gson on each call.
 */
package app.network2;

import app.http.interceptor.converter.gson.JsonConverterFactory;
import app.net.service.ApiServiceCache;
import app.network2.adapter.RetrofitCallbackHandler;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.ConstructorConstructor;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.google.gson.Gson;
import com.fenrivel.baselib.http.XCollectionTypeAdapterFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates Retrofit services and caches them by base URL and service class, keeping at most ten.
 */
public final class RetrofitFactory {

    /**
     * Insertion-ordered, and get does not reorder it, so eviction drops the earliest inserted
     * service, not the least recently used one.
     */
    public static final LinkedHashMap<String, Object> serviceCache = new LinkedHashMap<String, Object>() {
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            // Checked after each put; the eleventh distinct key evicts the oldest entry.
            return size() > 10;
        }
    };

    public static synchronized <T> T createService(String baseUrl, Class<T> server) {
        return createCachedService(baseUrl, server, Collections.emptyList());
    }

    public static synchronized <T> T createCachedService(String baseUrl, Class<T> server, List<Interceptor> interceptors) {
        T service;
        String cacheKey = baseUrl + server;
        service = (T) serviceCache.get(cacheKey);
        if (service == null) {
            Retrofit retrofit = buildRetrofit(baseUrl, interceptors);
            // A service is created only on a cache miss, so each key builds its Retrofit once
            // until it is evicted.
            service = retrofit.create(server);
            serviceCache.put(cacheKey, service);
        }
        return service;
    }

    public static Retrofit buildRetrofit(String baseUrl, List<Interceptor> interceptors) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        final ConstructorConstructor metaTypeAdapterFactory = new ConstructorConstructor(new HashMap<>(), true, Collections.emptyList());
        final XCollectionTypeAdapterFactory xCollectionTypeAdapterFactory = new XCollectionTypeAdapterFactory(metaTypeAdapterFactory);
        gsonBuilder.registerTypeAdapterFactory(xCollectionTypeAdapterFactory);
        final Gson gson = gsonBuilder.create();
        final Retrofit retrofit = ApiServiceCache.getGsonRetrofit(baseUrl, interceptors, new JsonConverterFactory(gson), new RetrofitCallbackHandler(), null);
        return retrofit;
    }
}
