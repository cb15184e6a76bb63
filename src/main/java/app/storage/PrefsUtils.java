package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtils;

/**
 * AppUtils' preference files under the name these callers import.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static SharedPreferences getPublicPrefs(Context context, String name) {
        return AppUtils.getPublicPrefs(context, name);
    }
}
