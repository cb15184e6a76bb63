/*
 * Handles the asynchronous showDialog bridge call by opening the category preference dialog when
 * the page asks for type categorySettingDialog. Nothing is returned here. The
 * CategoryDialogCallback handed to the dialog answers the page later through the same bridge
 * context.
 */
package app.bridge.module;

import android.app.Activity;

import app.talvetix.category.preference.CategoryPreferenceManager;
import app.util2.AppUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 主题：分类弹窗 JSBridge
 */
public final class CategoryDialogBridge {
    public static final CategoryDialogBridge INSTANCE = new CategoryDialogBridge();

    @BridgeMethod(value = "showDialog", privilege = "protected", sync = "ASYNC")
    public final void showDialogWithType(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String type = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "type");
        Activity activity = bridgeContext.getActivity();
        // Any other type, or a missing one, does nothing, and this method sends no callback for
        // it.
        if (Intrinsics.areEqual(type, "categorySettingDialog")) {
            CategoryPreferenceManager instance = CategoryPreferenceManager.Companion;
            // A new callback is built for each call, so each dialog answers the bridge context
            // that opened it.
            CategoryPreferenceManager.show2$default(CategoryPreferenceManager.getInstance(), activity, true, true, null, null, new CategoryDialogCallback(bridgeContext), 8);
        }
    }
}
