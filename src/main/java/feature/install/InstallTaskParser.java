/*
 * Holds a private preferences store opened under the aab-delivery name and turns JSON descriptions
 * into install tasks. Parsing reads only the name and isFirstRequest keys; any other key is
 * ignored.
 */
package feature.install;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.splitinstall.AabInstallTask;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class InstallTaskParser {
    public final SharedPreferences preferences;

    // 内部使用的独立SP
    public InstallTaskParser(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The preferences are opened once at construction and kept in a final field for the
        // parser's lifetime.
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(context, "aab-delivery");
        Intrinsics.checkNotNullExpressionValue(privatePrefs, "getPrivate(context, AabConst.TAG)");
        preferences = privatePrefs;
    }

    /**
     * 无状态的解析jsonObj为AabInstallTask，解析失败时返回null
     */
    @Nullable
    public final AabInstallTask parseInstallTask(@Nullable JSONObject jsonObj) {
        AabInstallTask aabItemInfo = null;
        // Null input returns null without logging anything.
        if (jsonObj == null) return aabItemInfo;
        try {
            // getString and getBoolean throw JSONException when a key is missing or has the wrong
            // type. That is caught below, so callers just receive null.
            final String featureName = jsonObj.getString("name");
            boolean isFirstRequest = jsonObj.getBoolean("isFirstRequest");
            Intrinsics.checkNotNullExpressionValue(featureName, "featureName");
            AabInstallTask task = new AabInstallTask(featureName, 0, 2);
            task.isFirstRequest = isFirstRequest;
            aabItemInfo = task;
        } catch (Exception e) {
            // On failure the log includes the whole JSON object to help trace the bad input.
            LogUtils2.errorLogAlt("aab-delivery", "toAabInstallTask err > " + e + " jsonStr:" + jsonObj);
        }
        return aabItemInfo;
    }

}
