/*
 * Page dialog built with a key and the flag true that keeps the bridge context it was opened from.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import alvenix.page.dialog.PageDialog;

public final class BridgeContextTask extends PageDialog {
    public final IBridgeContext context;

    public BridgeContextTask(String key, IBridgeContext iBridgeContext, String str2) {
        super(key, true);
        context = iBridgeContext;
    }
}
