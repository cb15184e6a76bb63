/*
 * Turns a tap on a configured title bar button into a page event. The event name is the button's
 * action string, sent with no data through the bridge context stored at construction.
 */
package app.hybrid.bridge.button;

import android.text.TextUtils;
import android.view.View;

import app.jsbridge.model.TitleBarParams;
import app.player.callback.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigButtonClickListener implements View.OnClickListener {
    public final TitleBarParams.ButtonAction config;
    public final IBridgeContext bridgeContext;

    public ConfigButtonClickListener(TitleBarParams.ButtonAction buttonAction, IBridgeContext iBridgeContext) {
        config = buttonAction;
        bridgeContext = iBridgeContext;
    }

    @Override
    public final void onClick(View view) {
        // The tap is reported to ClickAgent first, even when no event follows.
        ClickAgent.onClick(view);
        // A null or empty action sends no event. config itself must be non-null, or the tap
        // throws.
        if (!TextUtils.isEmpty(config.action)) {
            IBridgeContext iBridgeContext = bridgeContext;
            String str = config.action;
            Intrinsics.checkNotNullExpressionValue(str, "config.action");
            AppUtils.sendJsEvent(iBridgeContext, str, null, "public", 2);
        }
    }
}
