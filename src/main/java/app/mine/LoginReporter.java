/*
 * Builds and sends login analytics. reportLoginResult sends a login_result event through
 * ReportManager, and reportUserLogin sends a user_login event through EventMonitor. The two
 * $default statics imitate Kotlin default arguments, and the second simply forwards to the first.
 */
package app.mine;

import analytics.event.Params;
import app.monitor.EventMonitor;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LoginReporter {
    public static final LoginReporter INSTANCE = new LoginReporter();

    /**
     * Bit 0x10 stands for the fifth argument, resultCode. When that bit is set, resultCode becomes
     * 0 even if a value was passed.
     */
    public static void reportLoginResultDefaults$default(LoginReporter loginReporter, String enterFrom, String type, boolean isSuccess, boolean isHalfScreen, Integer resultCode, String popupPosition, String from, String failReason, int mask) {
        // only the result code honours its default bit; the optional strings are passed through as given
        if ((mask & 0x10) != 0) {
            resultCode = 0;
        }
        loginReporter.reportLoginResult(enterFrom, type, isSuccess, isHalfScreen, resultCode, popupPosition, from, failReason);
    }

    public static void reportLoginResult$default(LoginReporter loginReporter, String enterFrom, String type, boolean isSuccess, boolean isHalfScreen, Integer resultCode, String popupPosition, String from, String failReason, int mask) {
        reportLoginResultDefaults$default(loginReporter, enterFrom, type, isSuccess, isHalfScreen, resultCode, popupPosition, from, failReason, mask);
    }

    public final void reportLoginResult(String enterFrom, String type, boolean isSuccess, boolean isHalfScreen, Integer resultCode, String popupPosition, String from, String failReason) {
        Intrinsics.checkNotNullParameter(type, "type");
        Params params = new Params();
        boolean isPopupPositionEmpty = true;
        // enter_from is added only when it is non-empty, so a null or empty source leaves the key
        // out instead of sending a blank value.
        if ((enterFrom == null || enterFrom.length() == 0 ? 1 : 0) == 0) {
            params.put("enter_from", enterFrom);
        }
        params.put("type", type);
        params.put("result", (isSuccess ? "success" : "fail"));
        // resultCode is not null-checked, unlike the optional strings around it.
        params.put("result_code", resultCode);
        if (from != null) {
            params.put("from", from);
        }
        // fail_reason is sent only for failures that carry a reason; a success never includes one,
        // even if a reason is passed.
        if (!(isSuccess || failReason == null)) {
            params.put("fail_reason", failReason);
        }
        params.put("screen_size", (isHalfScreen ? "half" : "all"));
        // popup_position follows the same non-empty rule as enter_from.
        if (popupPosition != null && popupPosition.length() != 0) {
            isPopupPositionEmpty = false;
        }
        if (!isPopupPositionEmpty) {
            params.put("popup_position", popupPosition);
        }
        ReportManager.onReport("login_result", params);
    }

    public final void reportUserLogin(String loginType, int code, String errorMsg) {
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        JSONObject params = new JSONObject();
        JSONObject metricObj = new JSONObject();
        JSONObject extraObj = new JSONObject();
        // Any JSON error is swallowed, so the event still goes out with whatever fields were set
        // before the failure. The metric and extra objects are always sent empty.
        try {
            params.put("login_type", loginType);
            params.put("code", code);
            if (errorMsg != null) {
                params.put("error_msg", errorMsg);
            }
        } catch (Exception unused) {
        }
        EventMonitor.monitorEvent("user_login", params, metricObj, extraObj);
    }
}
