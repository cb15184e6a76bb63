/*
 * Static accessors for the "safe_mode" preferences file. They hold the crash count, the safe-mode
 * page entry time, the need-to-enter flag and the chosen fix method. The preferences object is
 * created lazily through SafeModeSpProvider on the first getSharedPrefs call, and every accessor
 * goes through that call. Each setter logs its argument and then writes with commit(), which is
 * synchronous. Values are therefore on disk before the safe-mode flow kills and relaunches the
 * process.
 */
package app.safemode;

import android.content.SharedPreferences;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class SafeModeSpHelper {
    public static final SafeModeSpHelper INSTANCE = null;
    public static boolean inSafeModeFlag = false;
    public static boolean enteredSafeMode = false;
    public static final Lazy spLazy = AppUtilsKt.lazyUnsafe(SafeModeSpProvider.INSTANCE);
    public static long crashTimeoutMs = 20000L;

    public static final SharedPreferences getSharedPrefs() {
        Lazy spLazy = SafeModeSpHelper.spLazy;
        Object value = spLazy.getValue();
        // Throws if the provider returned null preferences, rather than failing later at a cast or
        // call site.
        Intrinsics.checkNotNullExpressionValue(value, "<get-sp>(...)");
        return (SharedPreferences) value;
    }

    public static final void setNeedEnterSafeModePage2(boolean enter) {
        LogUtils2.debugLog("SafeModeSpHelper", AppUtils.concatBoolean("setNeedEnterSafeModePage() called with: enter = ", enter));
        // commit() blocks until written. Its boolean result is ignored, so a failed write is not
        // reported.
        getSharedPrefs().edit().putBoolean("need_enter_safe_mode_page", enter).commit();
    }

    public static final int getCrashNum() {
        // Returns 0 when no crash count has been stored yet.
        return getSharedPrefs().getInt("crash_num", 0);
    }

    public static final void setCrashNum2(int crashNum) {
        LogUtils2.debugLog("SafeModeSpHelper", AppUtils.concatInt("setCrashNum() called with: crashNum = ", crashNum));
        getSharedPrefs().edit().putInt("crash_num", crashNum).commit();
    }

    public static final void setEnterSafeModePageTime(int time) {
        LogUtils2.debugLog("SafeModeSpHelper", AppUtils.concatInt("setCrashEnterSafeModePageTime() called with: time = ", time));
        getSharedPrefs().edit().putInt("enter_safe_mode_page_time", time).commit();
    }

    public static final void setCrashFixMethod2(String method) {
        // A null method throws here, before anything is logged or written.
        Intrinsics.checkNotNullParameter(method, "method");
        LogUtils2.debugLog("SafeModeSpHelper", "setCrashFixMethod() called with: method = " + method);
        getSharedPrefs().edit().putString("crash_fix_method", method).commit();
    }
}
