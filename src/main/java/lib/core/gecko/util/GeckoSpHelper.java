/*
 * Process-wide holder for the "sp_gecko" SharedPreferences, reached through Holder.instance and
 * opened lazily by the first get or put with whatever Context that call passes.
 */
package lib.core.gecko.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtils;

public class GeckoSpHelper {
    public SharedPreferences prefs;

    private GeckoSpHelper() {
    }

    public static class Holder {
        public static GeckoSpHelper instance = new GeckoSpHelper();
    }

    /**
     * Synchronized so that concurrent first calls open the preferences only once; later calls
     * ignore their context.
     */
    public final synchronized void initPrefs(Context context) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences("sp_gecko", Context.MODE_PRIVATE);
        }
    }

    public String getString(Context context, String key, String defaultValue) {
        initPrefs(context);
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        initPrefs(context);
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            return;
        }
        // The write goes through AppUtils.putStringPref.
        AppUtils.putStringPref(prefs, key, value);
    }
}
