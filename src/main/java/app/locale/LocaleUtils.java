/*
 * Produces contexts whose resources resolve against a chosen locale. On API 24 and later, the
 * locale is set on the configuration and a new configuration context is created. Earlier versions
 * go through updateLegacyLocale, which changes the given context's own resources and returns that
 * same context. The one-argument wrapContext reads the current locale from the LocaleManager2
 * singleton and wraps the result in an AppCompat-themed wrapper. regionLanguageTags maps 31
 * upper-case region codes to the tags of ID, ENG, PT or ES; regions not listed have no entry, and
 * the map is mutable.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.appcompat.R;

import com.fenrivel.baselib.locale.LocaleHelper$wrapperContext$1$1;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/** Locale context helpers. */
public final class LocaleUtils {

    /**
     * Always null.
     */
    public static final LocaleUtils Companion = null;

    /**
     * Maps 2-letter region codes to their associated language tags.
     */
    public static final Map<String, String> regionLanguageTags = MapsKt.mutableMapOf(
            new Pair<>("ID", AppLanguage.ID.getLanguageTag()),
            new Pair<>("US", AppLanguage.ENG.getLanguageTag()),
            new Pair<>("PT", AppLanguage.PT.getLanguageTag()),
            new Pair<>("BR", AppLanguage.PT.getLanguageTag()),
            new Pair<>("AO", AppLanguage.PT.getLanguageTag()),
            new Pair<>("MZ", AppLanguage.PT.getLanguageTag()),
            new Pair<>("GW", AppLanguage.PT.getLanguageTag()),
            new Pair<>("CV", AppLanguage.PT.getLanguageTag()),
            new Pair<>("ST", AppLanguage.PT.getLanguageTag()),
            new Pair<>("TL", AppLanguage.PT.getLanguageTag()),
            new Pair<>("AR", AppLanguage.ES.getLanguageTag()),
            new Pair<>("BO", AppLanguage.ES.getLanguageTag()),
            new Pair<>("CL", AppLanguage.ES.getLanguageTag()),
            new Pair<>("CO", AppLanguage.ES.getLanguageTag()),
            new Pair<>("CR", AppLanguage.ES.getLanguageTag()),
            new Pair<>("CU", AppLanguage.ES.getLanguageTag()),
            new Pair<>("DO", AppLanguage.ES.getLanguageTag()),
            new Pair<>("EC", AppLanguage.ES.getLanguageTag()),
            new Pair<>("SV", AppLanguage.ES.getLanguageTag()),
            new Pair<>("GQ", AppLanguage.ES.getLanguageTag()),
            new Pair<>("GT", AppLanguage.ES.getLanguageTag()),
            new Pair<>("HN", AppLanguage.ES.getLanguageTag()),
            new Pair<>("MX", AppLanguage.ES.getLanguageTag()),
            new Pair<>("NI", AppLanguage.ES.getLanguageTag()),
            new Pair<>("PA", AppLanguage.ES.getLanguageTag()),
            new Pair<>("PY", AppLanguage.ES.getLanguageTag()),
            new Pair<>("PE", AppLanguage.ES.getLanguageTag()),
            new Pair<>("PR", AppLanguage.ES.getLanguageTag()),
            new Pair<>("ES", AppLanguage.ES.getLanguageTag()),
            new Pair<>("UY", AppLanguage.ES.getLanguageTag()),
            new Pair<>("VE", AppLanguage.ES.getLanguageTag())
    );

    public static final Context createLocaleContext(Context context, Locale locale) {
        // A null locale throws here before any work. The context is not checked.
        Intrinsics.checkNotNullParameter(locale, "locale");

        Context newContext;
        // Build.VERSION_CODES.N is API 24. From there on, the caller gets a new context rather
        // than the one passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            newContext = context.createConfigurationContext(configuration);
        } else {
            // The legacy path changes the passed context itself, so the caller's original context
            // is localized as well.
            newContext = updateLegacyLocale(context, locale);
        }
        return newContext;
    }

    /** createLocaleContext, as the start-up applies the app locale to the base context. */
    public static final Context wrapContext(Context context, Locale locale) {
        return createLocaleContext(context, locale);
    }

    /**
     * A null context is returned as null.
     */
    public static final Context wrapContext(Context context) {
        Context wrapper = null;
        if (context != null) {
            // The locale is read from the singleton at call time. A null value makes the following
            // check throw.
            Locale currentLocale = LocaleManager2.companion.getInstance().getCurrentLocale();
            Intrinsics.checkNotNullParameter(currentLocale, "locale");

            Context localizedContext;
            // Repeats the branching of createLocaleContext, applied to the singleton's locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(currentLocale);
                localizedContext = context.createConfigurationContext(configuration);
            } else {
                localizedContext = updateLegacyLocale(context, currentLocale);
            }
            if (localizedContext != null) {
                // The wrapper receives the localized context, that context's configuration and the
                // Theme_AppCompat_Empty style.
                wrapper = new LocaleHelper$wrapperContext$1$1(localizedContext, localizedContext.getResources().getConfiguration(), R.style.Theme_AppCompat_Empty);
            }
        }
        // Falls back to the input when no wrapper was built, that is, when the context or the
        // localized context is null.
        return wrapper != null ? wrapper : context;
    }

    public static final Context updateLegacyLocale(Context ctx, Locale locale) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Configuration configuration = ctx.getResources().getConfiguration();
        configuration.setLocale(locale);
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Applies the locale to ctx's own Resources, so every holder of those Resources sees it.
        ctx.getResources().updateConfiguration(configuration, displayMetrics);
        return ctx;
    }
}
