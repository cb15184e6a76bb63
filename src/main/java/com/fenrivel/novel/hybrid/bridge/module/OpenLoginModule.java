/*
 * Handles the web bridge openLogin call: a user who is already logged in gets is_login "1" at
 * once. Otherwise a Single built on LoginSignalSource opens the login page and waits for it to
 * close. The result goes back through OpenLoginModule$LoginResultCallback, and doFinally
 * unregisters the receiver that the two share through the holder.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import app.common.json.util.JsonUtils;
import app.image.LogUtils2;
import app.image.ValueHolder;
import app.account.AccountManager2;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OpenLoginModule {
    public static final OpenLoginModule INSTANCE = new OpenLoginModule();

    @BridgeMethod(value = "openLogin", sync = "ASYNC", privilege = "protected")
    public final void openLogin(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        if (AccountManager2.getInstance().isLoggedIn()) {
            JSONObject result = JsonUtils.buildJson("is_login", "1");
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(result, "success"));
            return;
        }
        // Only is_half equal to 1 asks for the half-screen login, and a missing key reads as 0.
        // For example, {"is_half":1,"from":"fizzo_h5_post_list"} opens a half-screen login with
        // source SOCIAL.
        boolean isHalf = content.optInt("is_half", 0) == 1;
        String enterFrom = content.optString("from");
        LogUtils2.infoLogAlt("OpenLoginModule", "openLogin jsb is_half:" + isHalf + ", enterFrom:" + enterFrom);
        // Shared with the source so the login receiver can be unregistered when the request finishes
        ValueHolder<AbsBroadcastReceiver> receiverHolder = new ValueHolder<>();
        LoginSignalSource<Boolean> loginSignalSource = new LoginSignalSource<>(receiverHolder, bridgeContext, isHalf, enterFrom);
        // Subscribing is what runs LoginSignalSource.subscribe and so opens the login page;
        // doFinally sits before subscribe, so the receiver is unregistered once the Single has
        // delivered its result or ended.
        new io.reactivex.internal.operators.single.SingleCreate<>(loginSignalSource).doFinally(new OpenLoginModule$ReceiverUnregisterTask(receiverHolder)).subscribe(new OpenLoginModule$LoginResultCallback<>(bridgeContext), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
    }
}
