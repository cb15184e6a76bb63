/*
 * When the left button of an alert dialog is tapped, sends that button's action string to the page
 * as an event with no data, through the bridge context stored at construction.
 */
package app.hybrid.bridge.button;

import android.text.TextUtils;
import android.view.View;

import app.jsbridge.model.ShowAlertDialogParams;
import app.player.callback.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * 主题：左侧按钮点击监听
 */
public final class LeftButtonClickListener implements View.OnClickListener {
    public final ShowAlertDialogParams params;
    public final IBridgeContext bridgeContext;

    public LeftButtonClickListener(ShowAlertDialogParams showAlertDialogParams, IBridgeContext iBridgeContext) {
        params = showAlertDialogParams;
        bridgeContext = iBridgeContext;
    }

    @Override
    public final void onClick(View view) {
        // Click reporting runs before the empty check, so every tap is reported, even one that
        // sends no event.
        ClickAgent.onClick(view);
        // A null or empty action sends nothing. params.actions.left must itself be non-null, or
        // the tap throws.
        if (!TextUtils.isEmpty(params.actions.left.action)) {
            IBridgeContext iBridgeContext = bridgeContext;
            String str = params.actions.left.action;
            Intrinsics.checkNotNullExpressionValue(str, "params.buttons.left.action");
            AppUtils.sendJsEvent(iBridgeContext, str, null, "public", 2);
        }
    }
}
