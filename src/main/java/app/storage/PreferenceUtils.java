package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtils;

/**
 * AppUtils' private preference files under the name the live-audio sync config imports.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static SharedPreferences getPrivate(Context context, String name) {
        return AppUtils.getPrivatePrefs(context, name);
    }
}
