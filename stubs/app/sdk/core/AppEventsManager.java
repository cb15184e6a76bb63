// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: keeps the auto-log setting; no app events are sent.
package app.sdk.core;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppEventsManager {
    public static final AppEventsManager INSTANCE = new AppEventsManager();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Setting autoLogSetting = new Setting();

    /** One user setting with the time it was last changed. */
    public static class Setting {
        public boolean value;
        public long lastUpdated;
    }

    public void initialize() {
        initialized.set(true);
    }

    public void writeSetting(Setting setting) {
        Log.i("AppEventsManager", "auto log = " + setting.value);
    }
}
