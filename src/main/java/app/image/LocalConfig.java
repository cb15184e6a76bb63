/*
 * Wraps one private SharedPreferences file in a single, lazily built LocalConfig with typed get
 * and put helpers. getInstance builds lazyInstance on first use through LocalConfigLoader, which
 * calls the marker constructor; both constructors open the same preferences and store them in
 * three fields. Every write goes through edit().apply(), which updates memory at once and saves to
 * disk asynchronously. The novel and comic reader answers come from close counters and are cached
 * in nullable Boolean fields until the splash callbacks clear them.
 */
package app.image;

import android.content.SharedPreferences;

import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalConfig {
    /**
     * preferences, sharedPreferences and prefs all hold the same object, so a write through one is
     * seen through the others.
     */
    public final SharedPreferences preferences;
    /** preferences under the name the dislike filter reads them by. */
    public final SharedPreferences sharedPreferences;
    /** preferences under the name the upgrade hint reads them by. */
    public final SharedPreferences prefs;

    /**
     * Null means not cached. resetComicReaderCloseCount sets it from the counter before zeroing
     * the counter, and onSplashClosed clears it.
     */
    public Boolean cachedComicReaderAllowed;

    /**
     * While it is non-null, isNovelReaderAllowed returns it in place of the stored counter.
     * resetNovelReaderCloseCount sets it, and onSplashFinished clears it.
     */
    public Boolean cachedNovelReaderAllowed;

    /**
     * Built once under SYNCHRONIZED mode, so concurrent first calls to getInstance get the same
     * object.
     */
    public static final Lazy<LocalConfig> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, LocalConfigLoader.INSTANCE);

    public static final LocalConfig INSTANCE = null;

    public LocalConfig() {
        SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "local_config");
        Intrinsics.checkNotNullExpressionValue(prefs, "getPrivate(BaseApplicati\u2026t(), LOCAL_CONFIG_PREFIX)");
        preferences = prefs;
        sharedPreferences = prefs;
        this.prefs = prefs;
        preferences.getLong("user_last_active_time", -1);
    }

    public static final LocalConfig Companion = INSTANCE;

    /** The shared config, whose getBoolean/putBoolean the attribution entry uses as its prefs. */
    public static LocalConfig getPrefs() {
        return getInstance();
    }

    public static final LocalConfig getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * The caller's default is returned when the key is absent. If the key holds a different type,
     * SharedPreferences throws ClassCastException; this holds for the other typed getters too.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Returns -1 when no timestamp has been stored.
     */
    public final long getPelneFenTimestamp() {
        return preferences.getLong("confirm_age_gate_timestamp", -1);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getInt(key, defaultValue);
    }

    /**
     * False until markAddLibraryShown stores true; nothing in this class sets it back.
     */
    public final boolean isAddLibraryShown() {
        return preferences.getBoolean("is_add_library_shown", false);
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getLong(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getString(key, defaultValue);
    }

    /**
     * Allowed means a count of zero or less. E.g. a stored count of 2 gives false, but a cached
     * answer, when present, takes precedence over the current count.
     */
    public final boolean isNovelReaderAllowed() {
        if (cachedNovelReaderAllowed != null) {
            return cachedNovelReaderAllowed.booleanValue();
        } else {
            return preferences.getInt("novel_reader_illegal_close_count", 0) <= 0;
        }
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putInt(key, value).apply();
    }

    public final void putLong2(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Delegates to putLong2, so both names write the same way.
     */
    public final void putLong(String key, long value) {
        putLong2(key, value);
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Caches the allowed answer from the current count, or keeps an answer already cached, and
     * then zeroes the count. Until onSplashClosed, the cache still reflects the count as it was
     * before this reset.
     */
    public final void resetComicReaderCloseCount() {
        if (cachedComicReaderAllowed != null) {
            cachedComicReaderAllowed = cachedComicReaderAllowed.booleanValue();
        } else {
            cachedComicReaderAllowed = preferences.getInt("comic_reader_illegal_close_count", 0) <= 0;
        }
        preferences.edit().putInt("comic_reader_illegal_close_count", 0).apply();
    }

    /**
     * isNovelReaderAllowed is read before the write, so the cache keeps the answer from before the
     * reset even though the stored count becomes 0.
     */
    public final void resetNovelReaderCloseCount() {
        cachedNovelReaderAllowed = isNovelReaderAllowed();
        preferences.edit().putInt("novel_reader_illegal_close_count", 0).apply();
    }

    public final void setPelneFenTimestamp(long timestamp) {
        preferences.edit().putLong("confirm_age_gate_timestamp", timestamp).apply();
    }

    /** The age-gate confirm time, under the name the splash stores it by. */
    public final void setAgeConfirmTime(long timestamp) {
        setPelneFenTimestamp(timestamp);
    }

    /** The reader's last close was legal: the answer cached at start, before the count was reset. */
    public final boolean isReaderClosedLegally() {
        return isNovelReaderAllowed();
    }

    /** Once the splash is done, the novel reader's cached start answer is let go. */
    public final void onSplashFinished() {
        cachedNovelReaderAllowed = null;
    }

    /** Once the splash is closed, the comic reader's cached start answer is let go. */
    public final void onSplashClosed() {
        cachedComicReaderAllowed = null;
    }

    public final void markAddLibraryShown() {
        preferences.edit().putBoolean("is_add_library_shown", true).apply();
    }

    /**
     * The marker argument is never read; the body is the same as the no-argument constructor.
     */
    public LocalConfig(DefaultConstructorMarker marker) {
        SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "local_config");
        Intrinsics.checkNotNullExpressionValue(prefs, "getPrivate(BaseApplicati\u2026t(), LOCAL_CONFIG_PREFIX)");
        preferences = prefs;
        sharedPreferences = prefs;
        this.prefs = prefs;
        preferences.getLong("user_last_active_time", -1);
    }

    /**
     * The Function0 given to lazyWithMode. Each invoke builds a new LocalConfig, and the Lazy
     * calls it at most once.
     */
    public static final class LocalConfigLoader extends Lambda implements Function0 {
        public static final LocalConfigLoader INSTANCE = new LocalConfigLoader();

        @Override
        public Object invoke() {
            return new LocalConfig(null);
        }

        public LocalConfigLoader() {
            super(0);
        }
    }
}
