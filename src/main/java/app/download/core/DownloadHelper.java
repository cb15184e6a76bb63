package app.download.core;

import android.content.Context;

import com.fenrivel.baselib.sync.AppContextDelegator;

/**
 * What the downloader needs from the app.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static Context getAppContext() {
        return AppContextDelegator.INSTANCE.getBaseContext();
    }
}
