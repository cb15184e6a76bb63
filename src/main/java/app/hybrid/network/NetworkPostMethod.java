/*
 * Sends SecLink POST requests through a cached SeclinkDataApi service for the domain held in the
 * shared ObjectRef. The domain is read on every post, so a later change to element applies to the
 * next request. Top-level JSON entries are flattened into a map, and the call is enqueued
 * asynchronously, with its outcome reported through PostCallback.
 */
package app.hybrid.network;

import app.config4.DomainConfig;
import app.net.service.ApiServiceCache;

import seclink.sdk.network.PostMethod;

import com.bytedance.retrofit2.Call;
import com.fenrivel.novel.hybrid.sec.SeclinkDataApi;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NetworkPostMethod implements PostMethod {
    public final ObjectRef<DomainConfig> contextProvider;

    public NetworkPostMethod(ObjectRef<DomainConfig> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final void post(String url, JSONObject paramsJson, final PostMethod.PostResultCallback callback) throws JSONException {
        SeclinkDataApi api = ApiServiceCache.getCachedService(
                this.contextProvider.element.getDomain(),
                SeclinkDataApi.class
        );

        HashMap<String, Object> params = new HashMap<>();
        // Only top-level keys are copied. Nested JSONObject or JSONArray values, and
        // JSONObject.NULL, go into the map unchanged as org.json objects.
        Iterator<String> iterator = paramsJson.keys();

        Intrinsics.checkNotNullExpressionValue(iterator, "jsonObject.keys()");
        while (iterator.hasNext()) {
            String key = iterator.next();
            Intrinsics.checkNotNullExpressionValue(key, "it");
            Object value = paramsJson.get(key);
            Intrinsics.checkNotNullExpressionValue(value, "jsonObject.get(it)");
            params.put(key, value);
        }

        Intrinsics.checkNotNullExpressionValue(url, "url");
        Call<String> call = api.executePost(url, params, false);
        // enqueue returns at once, so post finishes before any result reaches the callback.
        call.enqueue(new PostCallback(callback));
    }
}
