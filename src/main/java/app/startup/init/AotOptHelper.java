/*
 * Owns the "aot_opt" public preferences file, which AotOptCountCallback shares for the compile
 * count. Sends each compile result as an "aot_opt_event" monitor event.
 */
package app.startup.init;

import android.content.SharedPreferences;

import app.player.callback.AppUtils;
import core.monitor.EventReporter;

import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class AotOptHelper {
    public static final AotOptHelper instance = new AotOptHelper();
    public static final SharedPreferences prefs;

    static {
        // Loaded once in the static initializer, so BaseApplication's context must be available
        // before this class is first touched.
        SharedPreferences preferences = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "aot_opt");
        Intrinsics.checkNotNullExpressionValue(preferences, "getPublic(\n        BaseA\u2026\n        KEY_SP_AOT\n    )");
        prefs = preferences;
    }

    @SneakyThrows
    public static final void reportAotEvent(AotOptHelper helper, int ret, long duration) {
        // The duration goes in the metric object, while the exit code and AppLog's ab_sdk_version
        // go in the category object passed to monitorEvent.
        JSONObject metric = new JSONObject();
        metric.putOpt("duration", Long.valueOf(duration));
        JSONObject category = new JSONObject();
        category.putOpt("ret", Integer.valueOf(ret));
        Intrinsics.checkNotNullParameter("aot_opt_event", "serviceName");
        EventReporter.monitorEvent("aot_opt_event", category.put("ab_sdk_version", AppLog.abSdkVersion), metric, null);
    }
}
