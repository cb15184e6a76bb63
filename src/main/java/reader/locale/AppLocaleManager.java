/*
 * Locale listener that registers itself with LocaleManager2 whenever an instance is constructed.
 * The instance field builds one object on its first getValue through a synchronized lazy whose
 * factory calls the marker constructor. onLocaleChanged only checks that the locale is non-null
 * and takes no further action.
 */
package reader.locale;

import app.locale.LocaleManager.LocaleListener;
import app.locale.LocaleManager2;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppLocaleManager implements LocaleListener {
    public static final AppLocaleManager companion = null;
    // Shared instance, created on first access
    public static final Lazy<AppLocaleManager> instance = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocaleManagerFactory.INSTANCE);

    public AppLocaleManager() {
        LocaleManager2.companion.getInstance().addListener(this);
    }

    /**
     * Marker overload used by the factory; the marker is ignored and the no-argument constructor
     * does the registration.
     */
    public AppLocaleManager(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void onLocaleChanged(Locale appLocale, boolean isRestart) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
    }


    public static final class LocaleManagerFactory extends Lambda<AppLocaleManager> implements Function0<AppLocaleManager> {
        public static final LocaleManagerFactory INSTANCE = new LocaleManagerFactory();

        public LocaleManagerFactory() {
            super(0);
        }

        @Override
        public final AppLocaleManager invoke() {
            return new AppLocaleManager(null);
        }
    }
}
