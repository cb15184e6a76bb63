package app.praise2;

import android.app.Application;

import com.ss.android.common.applog.AppLog;

import novel.sdk.kit.common.debug.DebugChecker;

/**
 * Returns true from b() everywhere except debug or local-channel builds. a() and c() always return
 * true.
 */
public final class AppLogConfigProvider implements AppLog.f {
    public final Application application;

    public AppLogConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public boolean b() {
        return !DebugChecker.isDebugOrLocalChannel(this.application);
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }
}
