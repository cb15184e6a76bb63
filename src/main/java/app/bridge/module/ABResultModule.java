/*
 * Answers a synchronous page request for the value stored under a given key. It first asks
 * SsConfigManager, and only when that yields null does it read the locally stored settings JSON
 * and take the object under the same key. Either way the page gets a success result, and its data
 * may be null.
 */
package app.bridge.module;

import android.content.Context;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.config.model.BookDislikeExploreConfig;
import app.image.LogUtils2;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ABResultModule {
    public static final ABResultModule INSTANCE = new ABResultModule();

    @BridgeMethod(
            privilege = "protected",
            sync = "SYNC",
            value = "getABResultWithKey"
    )
    public final BridgeResult getABResultWithKey(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        LogUtils2.infoLogAlt("GetABResultWithKeyModul", "getABResultWithKey: ");
        String abKey = content.optString("key");
        // Only this one key gets a default config object when no value is set. Every other key
        // defaults to null, which is what sends it to the settings fallback below.
        Object abResult = Intrinsics.areEqual(abKey, "book_dislike_explore_v355") ? SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3)) : SsConfigManager.getValue(abKey, null);
        LogUtils2.infoLogAlt("GetABResultWithKeyModul", "getABResultWithKey: key = " + abKey + " model = " + abResult);

        JSONObject jsonObject = null;
        if (abResult != null) {
            jsonObject = BridgeJson.toJsonObject(abResult);
        } else {
            // fall back to the locally stored settings json
            Context context = BaseApplication.getAppContext();
            app.lib.settings.sdk.loader.model.SettingsUpdate stored = DefaultSettingsLoader.getInstance(context).load("");
            // A missing stored update or a missing json leaves jsonObject null instead of
            // throwing.
            JSONObject settingsJson = stored != null ? stored.json : null;
            if (settingsJson != null) {
                // optJSONObject returns null when the key is absent or its value is not a JSON
                // object, so {"k": 5} gives null for key "k".
                jsonObject = settingsJson.optJSONObject(abKey);
            }

            LogUtils2.infoLogAlt("GetABResultWithKeyModul", AppUtils.concatJson("getABResultWithKey from settings jsonObject = ", jsonObject));
        }

        LogUtils2.infoLogAlt("GetABResultWithKeyModul", AppUtils.concatJson("getABResultWithKey: jsonObject = ", jsonObject));
        // Success is reported even when nothing was found, so the page has to check for null data.
        return BridgeResult.Companion.createSuccessResult(jsonObject, "success");

    }
}
