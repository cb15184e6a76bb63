/*
 * Sets the app language at startup and reacts to later language changes. In the main process,
 * init2 picks a region from the cached push channel (CA by default, forced to US in verbose debug
 * builds) and maps it to a language tag. It applies that tag through LocaleManager2, keeps a
 * locale-wrapped context in appContext, stores applyLanguage's result in languageApplied for
 * RegionFakeInitializer, and then registers languageListener. On each change the listener trims
 * the page stack back to the main page and recreates a page if asked. It also resets debug display
 * preferences that no longer match the language, clears the TalveTix cache and requests config
 * again.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fenrivel.baselib.sync.AppContextDelegator;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import lib.helper.common.util.AppUtils;
import app.lifecycle2.MonitorConfig;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.locale.AppLanguage;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;
import app.locale.LocaleUtils;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import app.startup.BusinessInitHelper;
import talvetix.page.cache.TalveTixCacheCleaner;
import region.sdk.model.CachedChannel;
import push.util.PushUtils;

public final class LocationManagerInitializer extends AbsInitTask {
    /**
     * Static holder for the locale-wrapped context; it is replaced only when wrapContext returns
     * non-null and otherwise keeps its previous value, which may be null.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    /**
     * Result of applyLanguage from init2; it stays false when init2 ran outside the main process.
     * RegionFakeInitializer reads it, so this task must run first.
     */
    public static boolean languageApplied;
    /**
     * Added as a LocaleManager2 listener in init2 and not removed in this class.
     */
    public final LocaleManager.LocaleListener languageListener = new LocaleManager.LocaleListener() {
        @Override
        public void onLocaleChanged(Locale appLocale, boolean needRecreate) {
            Intrinsics.checkNotNullParameter(appLocale, "appLocale");
            LogUtils2.infoLogAlt("multi_language-NovelApp", "onAppLanguageChanged-" + appLocale);
            Activity activity = ActivityRecordManager.getInstance().getLastActivity();
            String activityName = null;
            // When the top page is the splash screen, the stack is left alone and the splash
            // itself becomes the recreate target.
            if (!(activity instanceof SplashActivity)) {
                Activity mainActivity = ActivityRecordManager.getInstance().findActivity(MainFragmentActivity.class);
                if (mainActivity != null) {
                    ActivityRecordManager manager = ActivityRecordManager.getInstance();
                    // Iterates over a reversed copy of the tracked list, so pages are finished
                    // newest first and the loop does not run over the manager's own list.
                    ArrayList<Activity> activities = new ArrayList<>(manager.activities);
                    Collections.reverse(activities);
                    for (Activity item : activities) {
                        if (!(item instanceof MainFragmentActivity)) {
                            item.finish();
                        }
                    }
                } else {
                    // With no main page, only verbose debug builds close the debug page and
                    // recreate the splash. In every build, activity becomes null below, so nothing
                    // else is recreated.
                    LogUtils2.errorLogAlt("multi_language-NovelApp", "MainFragmentActivity not exist!");
                    if (DebugFlags.isVerboseEnabled) {
                        // Close the debug page and restart from the splash page
                        try {
                            // Looked up by name; if the class is absent, the
                            // ClassNotFoundException is caught and logged below.
                            Class<?> debugClass = Class.forName("e.books.reading.apps.worlddebug.DebugActivity");
                            if (Intrinsics.areEqual(activity != null ? activity.getClass() : null, debugClass)) {
                                if (activity != null) {
                                    activity.finish();
                                }
                                Activity splashActivity = ActivityRecordManager.getInstance().findActivity(SplashActivity.class);
                                if (splashActivity != null) {
                                    splashActivity.recreate();
                                }
                            }
                        } catch (Exception e) {
                            LogUtils2.errorLogAlt("multi_language-NovelApp",
                                    AppUtils.concatThrowable("[closeDebugActivityWithLangChange]close debugActivity error,e = ", e));
                        }
                    }
                }
                // From here the recreate target is the main page, or null when it was not found.
                activity = mainActivity;
            }
            // activityName is only used for the log line and stays null when there is no activity.
            if (needRecreate) {
                StringBuilder sb = new StringBuilder();
                if (activity != null) {
                    Class<?> cls = activity.getClass();
                    if (cls != null) {
                        activityName = cls.getSimpleName();
                    }
                }
                LogUtils2.infoLogAlt("multi_language-NovelApp", AppUtils.appendAndBuild(sb, activityName, " recreate!"));
                if (activity != null) {
                    activity.recreate();
                }
            }
            // Each debug display flag is cleared and persisted unless the new tag is the one it
            // belongs to: the starling-key flag survives only the DEBUG tag and the English flag
            // only the ENG tag.
            String languageTag = LocaleManager2.Companion.getInstance().toLanguageTag(appLocale);
            if (!Intrinsics.areEqual(languageTag, AppLanguage.DEBUG.getLanguageTag())) {
                DebugSettings settings = DebugSettings.getInstance();
                settings.displayStarlingKey = false;
                AppUtils.putBoolPref(settings.preferences, "key_display_starling_key", false);
            }
            if (!Intrinsics.areEqual(languageTag, AppLanguage.ENG.getLanguageTag())) {
                DebugSettings settings = DebugSettings.getInstance();
                settings.displayEnglish = false;
                AppUtils.putBoolPref(settings.preferences, "key_display_english", false);
            }
            // Once both flags are off, the stored user language preference is blanked.
            if (!DebugSettings.getInstance().displayEnglish && !DebugSettings.getInstance().displayStarlingKey) {
                DebugSettings settings = DebugSettings.getInstance();
                AppUtils.putStringPref(settings.preferences, "key_user_language", "");
            }
            // Runs after every change, whichever page was recreated.
            TalveTixCacheCleaner.instance.clearAll();
            BusinessInitHelper.INSTANCE.requestConfig(false);
        }
    };

    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The delegator's base context, not the Application, drives both the process check and
        // language setup.
        Context baseContext = AppContextDelegator.INSTANCE.getBaseContext();
        if (AppUtilsKt.isMainProcess(baseContext)) {
            CachedChannel channel = PushUtils.getCurrentChannel(baseContext, false, false);
            String code;
            String region;
            // Example: a channel regionCode of "br" becomes "BR"; a null channel or null code
            // gives "CA".
            if (channel != null && (code = channel.regionCode) != null) {
                region = code.toUpperCase(Locale.ROOT);
            } else {
                region = "CA";
            }
            String debugRegion = null;
            // In verbose debug builds the region is always overridden to US, so the channel value
            // matters only in other builds.
            if (DebugFlags.isVerboseEnabled) {
                LogUtils2.infoLogAlt("multi_language", "getDefaultLanguageTag > BuildConfig.appDefaultRegion=US");
                debugRegion = "US";
            }
            if (debugRegion != null && debugRegion.length() != 0) {
                region = debugRegion;
            }
            // A region with no entry in regionLanguageTags falls back to the environment's
            // language tag.
            String languageTag = LocaleUtils.regionLanguageTags.get(region);
            if (languageTag == null) {
                languageTag = MonitorConfig.environment.getLanguageTag();
            }
            LocaleManager2.Companion companion = LocaleManager2.Companion;
            languageApplied = companion.getInstance().applyLanguage(baseContext, languageTag);
            Context context = LocaleUtils.wrapContext(baseContext, companion.getInstance().getAppLocale());
            if (context != null) {
                appContext = context;
            }
            companion.getInstance().addListener(languageListener);
        }
    }

    @Override
    public boolean isEssential() {
        return true;
    }
}
