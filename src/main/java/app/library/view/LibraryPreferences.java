/*
 * Process-wide wrapper over the private "library_sp" preferences, reached through getInstance. The
 * first getInstance call builds the object through LibraryPreferencesFactory under a synchronized
 * lazy, so concurrent first calls still share one instance and later calls return it. It reads the
 * filter-action flag and stores the history list's last selected filter value.
 */
package app.library.view;

import android.content.SharedPreferences;

import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.SharedUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryPreferences {
    public static final LibraryPreferences Companion;
    public static final Lazy<LibraryPreferences> instance;
    public final SharedPreferences preferences;

    public final boolean isFilterAction() {
        // A missing key reads as false.
        return this.preferences.getBoolean("is_filter_action", false);
    }

    public final void setLastSelectedFilter(int filterValue) {
        // Written through the shared preference helper under the history filter key.
        SharedUtils.putIntPref(this.preferences, "history_last_selected_filter_value", filterValue);
    }

    public LibraryPreferences() {
        SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "library_sp");
        Intrinsics.checkNotNullExpressionValue(prefs, "getPrivate(BaseApplicati\u2026Context(), CONFIG_PREFIX)");
        this.preferences = prefs;
    }

    /**
     * Same setup as the no-argument constructor; this is the form the factory calls.
     */
    public LibraryPreferences(DefaultConstructorMarker marker) {
        SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "library_sp");
        Intrinsics.checkNotNullExpressionValue(prefs, "getPrivate(BaseApplicati\u2026Context(), CONFIG_PREFIX)");
        this.preferences = prefs;
    }

    static {
        Companion = null;
        // SYNCHRONIZED mode makes threads racing on the first getInstance wait for a single build.
        instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) LibraryPreferencesFactory.INSTANCE);
    }

    public final SharedPreferences getSharedPreferences() {
        return this.preferences;
    }

    public static final LibraryPreferences getInstance() {
        return instance.getValue();
    }
}
