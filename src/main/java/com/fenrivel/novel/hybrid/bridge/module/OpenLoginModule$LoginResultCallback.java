/*
 * Turns the login Single's result into the bridge reply: a success result whose is_login is "1"
 * when the user ended up logged in and "0" otherwise.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import app.common.json.util.JsonUtils;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class OpenLoginModule$LoginResultCallback<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public OpenLoginModule$LoginResultCallback(IBridgeContext iBridgeContext) {
        this.bridgeContext = iBridgeContext;
    }

    @Override
    public void accept(Object obj) {
        Boolean loginSuccess = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(loginSuccess, "loginSuccess");
        // Both outcomes are reported as success, so the page tells them apart only by is_login,
        // the same key OpenLoginModule sends at once when the user is already logged in.
        if (loginSuccess.booleanValue()) {
            JSONObject result = JsonUtils.buildJson("is_login", "1");
            this.bridgeContext.callback(BridgeResult.Companion.createSuccessResult(result, "success"));
        } else {
            JSONObject result = JsonUtils.buildJson("is_login", "0");
            this.bridgeContext.callback(BridgeResult.Companion.createSuccessResult(result, "success"));
        }
    }
}
