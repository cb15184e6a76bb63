package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.api.JsBridgeMethod;

import java.util.Map;

import org.json.JSONObject;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Intrinsics;

/**
 * Bridge method with an empty name. The callback is never run, so a caller waiting on it gets no
 * reply.
 */
public final class EmptyBridgeHandler implements JsBridgeMethod {

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void invoke(JSONObject params, Function1<? super Map<String, Object>, Unit> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
    }
}
