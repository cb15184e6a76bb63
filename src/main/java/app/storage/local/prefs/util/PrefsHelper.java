package app.storage.local.prefs.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtils;

/**
 * AppUtils' private preference files under the name these callers import.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPrivatePrefs(Context context, String name) {
        return AppUtils.getPrivatePrefs(context, name);
    }
}
