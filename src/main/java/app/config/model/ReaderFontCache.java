/*
 * Opens the private preferences store reader_default_font_cache once, when the class is first
 * initialized, and publishes it as a static field. The group field is Gson-mapped and has no
 * getter.
 */
package app.config.model;

import android.content.SharedPreferences;
import app.player.callback.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.baselib.base.BaseApplication;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderFontCache {

    public static final SharedPreferences preferences;

    @SerializedName("group")
    private int group = 0;

    static {
        SharedPreferences find = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "reader_default_font_cache");
        // The store is checked as not null before it is kept, so a null result throws during class
        // initialization.
        Intrinsics.checkNotNullExpressionValue(find, "getPrivate(BaseApplicati…EADER_DEFAULT_FONT_CACHE)");
        preferences = find;
        // The value read here is not kept.
        preferences.getBoolean("has_expose_libra", false);
    }
}
