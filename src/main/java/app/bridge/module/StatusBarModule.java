/*
 * Recolours the status bar of the most recently visible activity, using a colour string and a
 * dark-mode flag from the page request. Any exception while parsing or applying is reported
 * through PushUtils rather than passed back, so the caller receives success even when nothing
 * changed.
 */
package app.bridge.module;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.image.ScreenUtils;
import app.activity.ActivityRecordManager;
import app.jsbridge.model.ThemeParams;
import push.util.PushUtils;

import org.json.JSONObject;

public final class StatusBarModule {
    public static final StatusBarModule INSTANCE = new StatusBarModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "setStatusBar")
    public final BridgeResult setStatusBar(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        try {
            ThemeParams themeParams = BridgeJson.fromJson(content.toString(), ThemeParams.class);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. An unrecognised string
            // throws IllegalArgumentException, which the catch reports, and nothing is applied.
            int parseColor = Color.parseColor(themeParams.color);
            // The target is the last visible activity, which need not be the one hosting the
            // calling web view. When none is recorded, nothing changes.
            Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            if (lastVisibleActivity != null) {
                ScreenUtils.setStatusBarColor(lastVisibleActivity, parseColor);
                ScreenUtils.setStatusBarDarkMode(lastVisibleActivity, themeParams.isDark);
            }
        } catch (Exception e) {
            PushUtils.reportThrowable(e);
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
