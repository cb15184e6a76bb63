/*
 * Gives lazy, synchronized access to one SettingsHolder backed by a public SharedPreferences file.
 * The object is built through SettingsHolderLoader the first time lazyInstance is read.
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
import kotlin.jvm.internal.Lambda;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = null;
    public static final Lazy<SettingsHolder> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, SettingsHolderLoader.INSTANCE);
    /**
     * Set for every instance before the constructor body runs, using the application context, so
     * BaseApplication must be ready before the first access.
     */
    public SharedPreferences preferences = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "common_business_sp");
    /** The same holder and preferences under the names the attribution entry reads them by. */
    public static final SettingsHolder Companion = INSTANCE;
    /**
     * The same Lazy object as lazyInstance.
     */
    public static final Lazy<SettingsHolder> instance$delegate = lazyInstance;
    /**
     * Declared after preferences, so field order makes prefs start as the same object. Assigning
     * preferences later does not change prefs.
     */
    public final SharedPreferences prefs = preferences;

    public SettingsHolder() {
    }

    public SettingsHolder(DefaultConstructorMarker marker) {
    }

    /**
     * Each invoke builds a new holder, and the Lazy calls it at most once.
     */
    public static final class SettingsHolderLoader extends Lambda implements Function0 {
        public static final SettingsHolderLoader INSTANCE = new SettingsHolderLoader();

        @Override
        public Object invoke() {
            return new SettingsHolder(null);
        }

        public SettingsHolderLoader() {
            super(0);
        }
    }
}
