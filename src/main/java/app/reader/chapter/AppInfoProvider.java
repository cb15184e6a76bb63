/*
 * Answers BookInfo queries from app-wide sources. Both list getters return static URL lists held
 * by the launch initializer. Channel and update version code come from the AppInfo singleton for
 * the application context, and the app id is a fixed constant.
 */
package app.reader.chapter;

import app.lifecycle2.AppInfo;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer;

import app.reader.api.BookInfo;

import java.util.List;
import java.util.Objects;

public class AppInfoProvider implements BookInfo {
    @Override
    public List<String> getAuthors() {
        return AppLogAndSlardarInitializer.COLLECT_URLS;
    }

    @Override
    public List<String> getTags() {
        return AppLogAndSlardarInitializer.APM_SETTINGS_URLS;
    }

    @Override
    public String getChannelName() {
        return AppInfo.getInstance(BaseApplication.getAppContext()).channel;
    }

    @Override
    public String getDeviceId() {
        // Only checks that the AppInfo instance exists, throwing NullPointerException if it does
        // not; no device id is read from it.
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return "";
    }

    @Override
    public int getUpdateVersionCode() {
        return AppInfo.getInstance(BaseApplication.getAppContext()).updateVersionCode;
    }

    @Override
    public int getAppId() {
        return 8481;
    }
}
