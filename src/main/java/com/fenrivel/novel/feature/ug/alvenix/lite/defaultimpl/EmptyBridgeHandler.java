/*
 * JsBridgeMethod with an empty name that accepts any call with non-null arguments and does
 * nothing.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.api.JsBridgeMethod;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyBridgeHandler implements JsBridgeMethod {

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void invoke(JSONObject params, Function1<? super Map<String, Object>, Unit> callback) {
        // Both arguments must be non-null, yet callback is never invoked, so a caller waiting on
        // it gets no reply.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
