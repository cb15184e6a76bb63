/*
 * Holds the category-collection state in one process-wide instance, created lazily under
 * synchronization and loaded from a shared-preferences file at construction. In the shown code,
 * only hasCommitted is written back, by submitPreferences.
 */
package app.ui.anim;

import android.content.SharedPreferences;

import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CollectPreferences {

    /**
     * SYNCHRONIZED mode makes concurrent first calls to getInstance still build just one instance.
     */
    public static final Lazy<CollectPreferences> instanceLazy = AppUtilsKt.createLazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public final SharedPreferences prefs = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "sp_unlimited_category_collect");

    public boolean hasCommitted;
    public int showCount;
    public int showDays;
    public long lastShowTime = -1;

    public CollectPreferences() {
        // Each key falls back to a default when absent: false, -1, 0 and 0.
        this.hasCommitted = this.prefs.getBoolean("key_has_commit", false);
        this.lastShowTime = this.prefs.getLong("key_last_show_time", -1L);
        this.showCount = this.prefs.getInt("key_has_show_count", 0);
        this.showDays = this.prefs.getInt("key_has_show_days", 0);
    }

    public final SharedPreferences getSharedPreferences() {
        return this.prefs;
    }

    public static final CollectPreferences getInstance() {
        return instanceLazy.getValue();
    }

    public CollectPreferences(DefaultConstructorMarker marker) {
        this();
    }
}
