package app.util2;

import android.content.SharedPreferences;

/**
 * AppUtils' preference helpers under the name some library callers import them by.
 */
public final class PrefsHelper extends AppUtils {

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
