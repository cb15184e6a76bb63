package app.praise2;

import android.app.Application;

import com.ss.android.common.applog.AppLog;

import app.channel.ChannelChecker;

/**
 * Returns true from isBatchEnabled() everywhere except debug or local-channel builds. The other two always return
 * true.
 */
public final class AppLogConfigProvider implements AppLog.SendSwitch {
    public final Application application;

    public AppLogConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public boolean isBatchEnabled() {
        return !ChannelChecker.isDebugOrLocalChannel(this.application);
    }

    @Override
    public boolean isCollectionEnabled() {
        return true;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }
}
