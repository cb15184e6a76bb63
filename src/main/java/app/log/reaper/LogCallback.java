package app.log.reaper;

import com.ss.android.common.applog.AppLog;

import app.register.config.ConfigProvider;

/**
 * Gives device registration the app log's settings.
 */
public class LogCallback implements ConfigProvider {
    public final AppLog appLog;

    public LogCallback(AppLog appLog) {
        this.appLog = appLog;
    }
}
