/*
 * Handles xInterceptBackPress by reporting success when the page asks to intercept.
 */
package app.bridge.result;

import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import app.bridge.methods.InterceptBackPressMethod;

import kotlin.jvm.internal.Intrinsics;

public final class InterceptBackPressHandler extends InterceptBackPressMethod {

    @Override
    public void handle(XBaseParamModel model, CompletionBlock callback, XBridgePlatformType type) {
        // The model must be an InterceptParams, or this cast throws ClassCastException.
        InterceptParams param = (InterceptParams) model;
        Intrinsics.checkNotNullParameter(param, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(type, "type");
        final String intercept = param.getIntercept();
        // areEqual compares null-safely. Only the exact string "1" leads to a success callback,
        // with an EmptyResult and an empty message.
        if (Intrinsics.areEqual(intercept, "1")) { // 拦截
            callback.onSuccess(new EmptyResult(), "");
        }

    }
}
