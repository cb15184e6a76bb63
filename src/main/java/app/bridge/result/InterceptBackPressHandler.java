package app.bridge.result;

import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import app.bridge.methods.InterceptBackPressMethod;

import z.x.c.Intrinsics;

/**
 * Completes the call only when intercept is exactly "1"; any other value leaves the callback
 * uncalled.
 */
public final class InterceptBackPressHandler extends InterceptBackPressMethod {

    @Override
    public void handle(XBaseParamModel model, CompletionBlock callback, XBridgePlatformType type) {
        // The cast assumes the registry hands over an InterceptParams; any other model type throws
        // ClassCastException here.
        InterceptParams param = (InterceptParams) model;
        Intrinsics.g(param, "params");
        Intrinsics.g(callback, "callback");
        Intrinsics.g(type, "type");
        final String intercept = param.getIntercept();
        if (Intrinsics.b(intercept, "1")) { // 拦截
            callback.onSuccess(new EmptyResult(), "");
        }

    }
}
