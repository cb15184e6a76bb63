/*
 * Asks the lite service's dialog helper to show the newbie seven-day sign-in dialog when a web
 * page calls "alvenixShowSevenDaysSignInDialog". No result is sent here; SignInDialogListener
 * answers the page later, when the dialog is dismissed.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import app.image.LogUtils2;
import app.widget.scheme.ServiceLocator;
import alvenix.page.PageScene;

import org.json.JSONObject;

public final class SevenDaysSignInModule {
    public static final SevenDaysSignInModule instance = new SevenDaysSignInModule();

    @BridgeMethod(value = "alvenixShowSevenDaysSignInDialog", privilege = "protected", sync = "ASYNC")
    public final void tryShowSevenDaysSignInDialog(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // A missing "is_auto" counts as a non-automatic request.
        boolean isAutoCheck = content.optBoolean("is_auto", false);
        JSONObject extras = content.optJSONObject("extras");
        LogUtils2.debugLog("SevenDaysSignInModule", "tryShowSevenDaysSignInDialog, isAuto: %s, extras: %s", isAutoCheck, extras);
        SignInDialogListener dialogListener = new SignInDialogListener(bridgeContext);
        // optString returns an empty string, not null, for a missing "page_name", so the task-page
        // fallback below applies only when "extras" itself is absent.
        String pageName = extras != null ? extras.optString("page_name") : null;
        if (pageName == null) {
            pageName = PageScene.TASK_PAGE.getPageName();
        }

        ServiceLocator.getApi(IAlveNixLiteService.class)
                .getDialogHelper()
                .tryShowDialog("newbie_7day_sign_in", pageName, isAutoCheck, dialogListener, true, extras);
    }
}
