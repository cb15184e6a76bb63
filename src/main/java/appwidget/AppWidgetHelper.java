/*
 * Tracks the app's home-screen widgets and routes updates to them. A process-wide helper from
 * getInstance fills a map from AppWidgetType to DesktopWidgetBase in init, which also registers
 * lifecycle listeners. getWidget, notifyBookWidgets and updateProgress reach only widgets whose
 * provider currently has placed instances, as isWidgetExist reports through AppWidgetManager.
 * getWidget runs init when needed, but sendUserUpdate walks the map directly and does nothing
 * before init. isAutoAddAvailable separately decides whether a pin request may be offered,
 * combining an OS version floor, a brand blacklist and the launcher's pin support.
 */
package appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import app.book.db.BookProgress;
import app.config.model.BlackListConfig;
import app.image.LogUtils2;
import app.lifecycle2.AppLifecycleMonitor;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import app.widget.bookshelf.BookShelfWidgetUpdater;
import app.widget.desktop.DesktopWidgetBase;
import app.widget.singlebook.SingleBookBigWidget;
import app.widget.singlebook.SingleBookSmallWidget;
import app.widget.singlebook.SingleBookWidget;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.PolarisApi;
import com.fenrivel.novel.ssconfig.settings.IAppWidgetAutoAddBlacklistConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import alvenix.page.data.PageDataSource;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AppWidgetHelper {
    public static final AppWidgetHelper INSTANCE = null;
    public static final AppWidgetHelper Companion = null;
    /**
     * Static, so it is shared across instances, and set only at the end of init; getWidget and
     * init both test it so that widgets and listeners are not registered twice.
     */
    public static boolean initialized;
    /**
     * Built by InstanceFactory in SYNCHRONIZED mode; getInstance returns its value.
     */
    public static final Lazy<AppWidgetHelper> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);
    public boolean pendingInit;
    /**
     * Set true on any activity pause and false on resume by activityCallbacks; PinSupportCheckTask
     * reads it.
     */
    public boolean paused;
    /**
     * Filled only by init; a key here means the kind is known to this process, whether or not any
     * widget of it is placed.
     */
    public final HashMap<AppWidgetType, DesktopWidgetBase> widgets = new HashMap<>();
    /**
     * Registered with AppLifecycleMonitor in init; on each foreground or background change it
     * visits each registered widget whose provider has placed instances and null-checks it.
     */
    public final AppLifecycleMonitor.ForegroundStateListener refreshListener = new AppLifecycleMonitor.ForegroundStateListener() {
        @Override
        public void onEnterForeground() {
            for (Map.Entry<AppWidgetType, DesktopWidgetBase> entry : AppWidgetHelper.this.widgets.entrySet()) {
                if (AppWidgetHelper.this.isWidgetExist(entry.getKey())) {
                    Objects.requireNonNull(entry.getValue());
                }
            }
        }

        @Override
        public void onEnterBackground() {
            for (Map.Entry<AppWidgetType, DesktopWidgetBase> entry : AppWidgetHelper.this.widgets.entrySet()) {
                if (AppWidgetHelper.this.isWidgetExist(entry.getKey())) {
                    Objects.requireNonNull(entry.getValue());
                }
            }
        }
    };
    /**
     * Registered in init; keeps paused in step with the latest activity pause or resume and logs
     * each, while other activity events do nothing.
     */
    public final AppLifecycleMonitor.ActivityListener activityCallbacks = new AppLifecycleMonitor.ActivityListener() {
        @Override
        public void onActivityPaused(Activity activity) {
            AppWidgetHelper.this.paused = true;
            LogUtils2.infoLogAlt("AppWidgetMgr", "onActivityPaused");
        }

        @Override
        public void onActivityResume(Activity activity) {
            AppWidgetHelper.this.paused = false;
            LogUtils2.infoLogAlt("AppWidgetMgr", "onActivityResume");
        }

        @Override
        public void onCreate(Activity activity) {
        }

        @Override
        public void onStart(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    public AppWidgetHelper() {
    }

    public AppWidgetHelper(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final AppWidgetHelper getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Returns true only when the device runs Android O or later, no blacklist entry matches, and
     * the launcher reports pin support.
     */
    public final boolean isAutoAddAvailable() {
        // Pinning widgets relies on an API added in Android O, so older devices are rejected
        // before any config is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        BlackListConfig blackListConfig = (BlackListConfig) SsConfigManager.getSettings(IAppWidgetAutoAddBlacklistConfig.class);
        if (blackListConfig == null) {
            // Fallback when no remote blacklist is configured: four built-in brand entries, each
            // with an OS range of 0 to 100.
            blackListConfig = new BlackListConfig(kotlin.collections.CollectionsKt.mutableListOf(new BlackListConfig.BlackListItem[]{new BlackListConfig.BlackListItem(0, 100, "Xiaomi"), new BlackListConfig.BlackListItem(0, 100, "Redmi"), new BlackListConfig.BlackListItem(0, 100, "vivo"), new BlackListConfig.BlackListItem(0, 100, "lge")}));
        }
        Iterable<BlackListConfig.BlackListItem> blackList = blackListConfig.getBlackList();
        if (blackList != null) {
            for (BlackListConfig.BlackListItem next : blackList) {
                // Both bounds are exclusive: with min 0 and max 100, SDK 30 matches, but an SDK
                // equal to either bound does not.
                boolean versionMatched = Build.VERSION.SDK_INT > next.getMinOsVersion() && Build.VERSION.SDK_INT < next.getMaxOsVersion();
                boolean brandMatched = false;
                String brand = next.getBrand();
                // A null or empty brand never matches, so such an entry blocks nothing; otherwise
                // the brand, lowercased with Locale.ROOT, is searched as a substring of the
                // lowercased brand, manufacturer and model, so an entry "abc" matches a model
                // "ABC-12".
                if (brand != null && brand.length() != 0) {
                    Locale locale = Locale.ROOT;
                    String lowerCase = brand.toLowerCase(locale);
                    String buildBrand = Build.BRAND;
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    brandMatched = (buildBrand != null && buildBrand.toLowerCase(locale).contains(lowerCase))
                            || (manufacturer != null && manufacturer.toLowerCase(locale).contains(lowerCase))
                            || (model != null && model.toLowerCase(locale).contains(lowerCase));
                }
                // An entry blocks auto-add only when brand and version both match, and the first
                // such entry ends the check.
                if (brandMatched && versionMatched) {
                    LogUtils2.infoLogAlt("AppWidgetMgr", "checkAutoAddAvailable fail in black list");
                    return false;
                }
            }
        }
        // Past the blacklist, the answer comes from the launcher's own pin support; a missing
        // manager yields false.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(BaseApplication.getAppContext());
        if (appWidgetManager != null) {
            return appWidgetManager.isRequestPinAppWidgetSupported();
        }
        return false;
    }

    /**
     * Runs init on first use, then returns the widget for the type only while its provider has
     * placed instances; an unregistered or unplaced type yields null.
     */
    public final DesktopWidgetBase getWidget(AppWidgetType appWidgetType) {
        if (!initialized) {
            init();
        }
        if (isWidgetExist(appWidgetType)) {
            return this.widgets.get(appWidgetType);
        }
        return null;
    }

    /**
     * Registers each widget kind, calls onEnabled(false) on those already placed, then subscribes
     * to lifecycle events. The flag is set last, so if an earlier step throws, the next call
     * starts over, and HashMap.put replaces entries instead of duplicating them.
     */
    public final void init() {
        LogUtils2.infoLog("AppWidgetMgr", "init");
        if (initialized) {
            LogUtils2.errorLog("AppWidgetMgr", AppUtils.newBuilderWithText("Widgets are not effective below Android O. current version = ").append(Build.VERSION.SDK_INT).toString());
            return;
        }
        this.widgets.put(AppWidgetType.BOOK_SHELF, new BookShelfWidgetUpdater());
        // The gold-coin widget is optional: it is registered only when the service, its
        // appWidgetService and that service's data are all non-null.
        PolarisApi polarisApi = PolarisApi.PolarisApiHolder.service;
        if (polarisApi != null) {
            PageDataSource appWidgetService = polarisApi.appWidgetService();
            if (appWidgetService != null) {
                DesktopWidgetBase data = appWidgetService.getData();
                if (data != null) {
                    this.widgets.put(AppWidgetType.GOLD_COIN_TASKS, data);
                }
            }
        }
        this.widgets.put(AppWidgetType.SINGLE_BOOK_SMALL, new SingleBookSmallWidget());
        this.widgets.put(AppWidgetType.SINGLE_BOOK_BIG, new SingleBookBigWidget());
        // Only kinds with placed instances get onEnabled; the others get no call here.
        Iterator<Map.Entry<AppWidgetType, DesktopWidgetBase>> it = this.widgets.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<AppWidgetType, DesktopWidgetBase> next = it.next();
            if (isWidgetExist(next.getKey())) {
                next.getValue().onEnabled(false);
            }
        }
        AppLifecycleMonitor appLifecycleMonitor = ((AppLifecycleMonitor.InstanceHolder) null).instance;
        appLifecycleMonitor.addStateListener(this.refreshListener);
        appLifecycleMonitor.addActivityListener(this.activityCallbacks);
        initialized = true;
    }

    /**
     * True when the type has a registered widget and AppWidgetManager lists at least one id for
     * its provider class. A null manager, an empty id array or a RuntimeException from the lookup
     * all yield false, and the exception is also logged.
     */
    public final boolean isWidgetExist(AppWidgetType appWidgetType) {
        DesktopWidgetBase desktopWidgetBase = this.widgets.get(appWidgetType);
        if (desktopWidgetBase == null) {
            return false;
        }
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(BaseApplication.getAppContext());
            int[] appWidgetIds = appWidgetManager != null
                    ? appWidgetManager.getAppWidgetIds(new ComponentName(BaseApplication.getAppContext(), desktopWidgetBase.getProviderClass()))
                    : null;
            return appWidgetIds != null && appWidgetIds.length != 0;
        } catch (RuntimeException e) {
            LogUtils2.errorLogAlt("AppWidgetMgr", AppUtils.newBuilderWithText("isWidgetExist, e=").append(e.getLocalizedMessage()).toString());
            return false;
        }
    }

    /**
     * Broadcasts EVENT_USER_UPDATE to each registered kind with placed instances, building a fresh
     * Intent for each widget. Before init the map is empty, so nothing is sent and init is not
     * triggered.
     */
    public final void sendUserUpdate() {
        for (AppWidgetType appWidgetType : this.widgets.keySet()) {
            Intent intent = new Intent();
            intent.putExtra("KEY_EVENT", "EVENT_USER_UPDATE");
            DesktopWidgetBase widget = getWidget(appWidgetType);
            if (widget != null) {
                widget.sendEventBroadcast(BaseApplication.getAppContext(), intent);
            }
        }
    }

    public final void notifyBookWidgets() {
        // One Intent serves both broadcasts; getWidget may run init first, and a size with no
        // placed instance is skipped.
        Intent intent = new Intent();
        intent.putExtra("KEY_EVENT", "EVENT_USER_UPDATE");
        DesktopWidgetBase widget = getWidget(AppWidgetType.SINGLE_BOOK_SMALL);
        if (widget != null) {
            widget.sendEventBroadcast(BaseApplication.getAppContext(), intent);
        }
        DesktopWidgetBase widget2 = getWidget(AppWidgetType.SINGLE_BOOK_BIG);
        if (widget2 != null) {
            widget2.sendEventBroadcast(BaseApplication.getAppContext(), intent);
        }
    }

    /**
     * Pushes reading progress to both single-book widgets. Each lookup is dropped unless the
     * widget has the expected concrete class, so a missing, unplaced or differently typed entry is
     * skipped without a cast failure.
     */
    public final void updateProgress(BookProgress bookProgress) {
        DesktopWidgetBase widget = getWidget(AppWidgetType.SINGLE_BOOK_SMALL);
        SingleBookWidget singleBookWidget = null;
        if (!(widget instanceof SingleBookSmallWidget)) {
            widget = null;
        }
        SingleBookWidget singleBookSmallWidget = (SingleBookSmallWidget) widget;
        if (singleBookSmallWidget != null) {
            singleBookSmallWidget.updateProgress(bookProgress);
        }
        DesktopWidgetBase widget2 = getWidget(AppWidgetType.SINGLE_BOOK_BIG);
        if (widget2 instanceof SingleBookBigWidget) {
            singleBookWidget = (SingleBookBigWidget) widget2;
        }
        if (singleBookWidget != null) {
            singleBookWidget.updateProgress(bookProgress);
        }
    }
}
