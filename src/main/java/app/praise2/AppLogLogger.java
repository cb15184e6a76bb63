/*
 * Routes AppLog's ILogger calls to LogUtils2 under the tag "AppLog", one level per method. The
 * throwable argument is not passed to LogUtils2. It is used only by the fallback, which logs the
 * message at verbose level through android.util.Log whenever the LogUtils2 call throws, so a
 * failure there does not reach the caller.
 */
package app.praise2;

import android.util.Log;

import app.image.LogUtils2;
import novel.stats.core.applog.tools.ILogger;

public final class AppLogLogger implements ILogger {
    @Override
    public void debug(String str, Throwable th) {
        try {
            LogUtils2.debugLogAlt("AppLog", str);
        } catch (Throwable th2) {
            Log.v("AppLog", str, th);
        }
    }

    @Override
    public void warn(String str, Throwable th) {
        try {
            LogUtils2.warnLogAlt("AppLog", str);
        } catch (Throwable th2) {
            Log.v("AppLog", str, th);
        }
    }

    @Override
    public void verbose(String str, Throwable th) {
        try {
            LogUtils2.verboseLog("AppLog", str);
        } catch (Throwable th2) {
            Log.v("AppLog", str, th);
        }
    }

    @Override
    public void error(String str, Throwable th) {
        try {
            LogUtils2.errorLogAlt("AppLog", str);
        } catch (Throwable th2) {
            Log.v("AppLog", str, th);
        }
    }

    @Override
    public void info(String str, Throwable th) {
        try {
            LogUtils2.infoLogAlt("AppLog", str);
        } catch (Throwable th2) {
            Log.v("AppLog", str, th);
        }
    }
}
