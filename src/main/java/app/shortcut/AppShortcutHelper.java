/*
 * Builds the app's three launcher shortcuts once, in a lazily created singleton, and keeps them in
 * a map keyed by shortcut id. Whenever the locale, the region or the AlveNix config changes, it
 * rebuilds their labels from current resources and then schedules AddShortcutsTask to publish
 * them. The labels are rewritten first, and the task reads the same map later on an executor
 * thread. That map is the only state the two share. On devices below API 25 nothing is built or
 * registered, so the map stays empty.
 */
package app.shortcut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.image.LogUtils2;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;
import app.region.RegionChange;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.task.TaskCenterProxy;
import app.widget.scheme.ServiceLocator;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import ebooks.reader.mytopia.R;

import alvenix.page.handler.PageHandler;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class AppShortcutHelper {

    /**
     * Ids are "shortcut_earn_money", "shortcut_read_for_free" and "shortcut_clear_cache". Entries
     * are only ever replaced in place, never removed.
     */
    public final Map<String, ShortcutInfoCompat> shortcuts = new LinkedHashMap<>();

    /**
     * Both config flags are ignored. Posting to the main handler moves the label rebuild and the
     * rescheduling onto the main thread, whatever thread the callback arrives on.
     */
    public final PageHandler alveNixListener = new PageHandler() {

        @Override
        public void onConfigUpdate(boolean isAlveNixEnabled, boolean restart) {
            BaseApplication.getMainHandler().post(() -> {
                refreshShortcutLabels();
                refreshShortcuts();
            });
        }
    };


    /**
     * SYNCHRONIZED mode runs the factory once even under concurrent getInstance calls, so the bus
     * registration and listeners below happen only once per process.
     */
    private static final Lazy<AppShortcutHelper> instance$delegate = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, AppShortcutHelperFactory.INSTANCE);

    public static final AppShortcutHelper getInstance() {
        return instance$delegate.getValue();
    }

    /**
     * The Kotlin companion's slot, as Java callers name it; the helper itself comes from
     * getInstance.
     */
    public static final AppShortcutHelper Companion = null;

    public AppShortcutHelper() {
        // Shortcuts need API 25 (N_MR1). Below it the helper stays inert: the map is empty and no
        // listeners are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Context context = BaseApplication.getAppContext();
            // Create shortcut
            Intent earnMoneyI = new Intent(context, MainFragmentActivity.class);
            earnMoneyI.putExtra("tabName", "goldcoin");
            earnMoneyI.putExtra("from_shortcut", "1");
            // This label extra is fixed at construction. refreshShortcutLabels keeps the intent,
            // so after a locale change the extra still holds the first language's text.
            earnMoneyI.putExtra("shortcut_name",
                    context.getString(R.string.shortcuts_earn_money));
            // The platform rejects a shortcut intent that has no action, so an action is always
            // set.
            earnMoneyI.setAction(Intent.ACTION_VIEW);
            // Icons are chosen by brand, checking vivo first, then huawei, oppo or Xiaomi, then
            // the default. For example, BRAND "VIVO" gets the vivo icon because the comparison
            // ignores case.
            ShortcutInfoCompat shortcutEarnMoney = new ShortcutInfoCompat.Builder(context, "shortcut_earn_money")
                    .setIntent(earnMoneyI)
                    .setIcon(existVivo() ? IconCompat.createWithResource(context, R.drawable.icon_earn_money_shortcut_vivo)
                            : (existHuaweiOppoXiaomi() ? IconCompat.createWithResource(context, R.drawable.icon_earn_money_shortcut_huawei)
                            : IconCompat.createWithResource(context, R.drawable.icon_earn_money_shortcut)))
                    .setShortLabel(context.getString(R.string.shortcuts_earn_money))
                    .setLongLabel(context.getString(R.string.shortcuts_earn_money))
                    .build();
            shortcuts.put("shortcut_earn_money", shortcutEarnMoney);

            Intent readForFreeI = new Intent(context, MainFragmentActivity.class);
            readForFreeI.putExtra("tabName", "talvetix");
            readForFreeI.putExtra("from_shortcut", "1");
            readForFreeI.putExtra("shortcut_name",
                    context.getString(R.string.common_read_for_free));
            readForFreeI.setAction(Intent.ACTION_VIEW);
            ShortcutInfoCompat shortcutReadForFree = new ShortcutInfoCompat.Builder(context, "shortcut_read_for_free")
                    .setIntent(readForFreeI)
                    .setIcon(existVivo() ? IconCompat.createWithResource(context, R.drawable.icon_read_for_free_shortcut_vivo)
                            : (existHuaweiOppoXiaomi() ? IconCompat.createWithResource(context, R.drawable.icon_read_for_free_shortcut_huawei)
                            : IconCompat.createWithResource(context, R.drawable.icon_read_for_free_shortcut)))
                    .setShortLabel(context.getString(R.string.common_read_for_free))
                    .setLongLabel(context.getString(R.string.common_read_for_free))
                    .build();
            shortcuts.put("shortcut_read_for_free", shortcutReadForFree);

            Intent clearCacheI = new Intent(context, FreeUpSpaceActivity.class);
            // If FreeUpSpaceActivity is already in the task, the activities above it are cleared
            // and that instance is reused.
            clearCacheI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            clearCacheI.setAction(Intent.ACTION_VIEW);
            clearCacheI.putExtra("openType", "shortCut");
            clearCacheI.putExtra("from_shortcut", "1");
            clearCacheI.putExtra("shortcut_name",
                    context.getString(R.string.settings_clear_cache_btn));
            ShortcutInfoCompat clearCacheShortcut = new ShortcutInfoCompat.Builder(context, "shortcut_clear_cache")
                    .setIcon(existVivo() ? IconCompat.createWithResource(context, R.drawable.icon_clear_cache_shortcut_vivo)
                            : (existHuaweiOppoXiaomi() ? IconCompat.createWithResource(context, R.drawable.icon_clear_cache_shortcut_huawei)
                            : IconCompat.createWithResource(context, R.drawable.icon_clear_cache_shortcut)))
                    .setIntent(clearCacheI)
                    .setShortLabel(context.getString(R.string.settings_clear_cache_btn))
                    .setLongLabel(context.getString(R.string.settings_clear_cache_btn))
                    .build();
            shortcuts.put("shortcut_clear_cache", clearCacheShortcut);

            // Registering with the bus is what lets onRegionChanged receive RegionChange events.
            BusProvider.register(this);
            LocaleManager2.getInstance().addListener(new LocaleManager.LocaleListener() {
                @Override
                public void onLocaleChanged(Locale appLocale, boolean isChinese) {
                    LogUtils2.infoLog("AppShortcutHelper",
                            "onAppLanguageChanged-" + appLocale);
                    refreshShortcutLabels();
                    refreshShortcuts();
                }
            });

            IAlveNixLiteService alveNixServiceImpl = ServiceLocator.get2(IAlveNixLiteService.class);
            alveNixServiceImpl.addAlveNixListener(alveNixListener);
        }
    }

    /**
     * 刷新/添加app的shortcuts
     * */
    public final void refreshShortcuts() {
        boolean needShowUgShortcut = ISettingConfig.IMPL.needShowUgShortcut();
        // The task is scheduled only when this check passes and the API level is high enough.
        // Otherwise nothing is published or removed. Each call submits a fresh task, so several
        // quick events can publish several times.
        if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            TaskCenterProxy.getDefault().getExecutor().execute(new AddShortcutsTask(needShowUgShortcut,
                    this));
        }
    }

    // vivo devices get their own icon set
    private boolean existVivo() {
        // Case-insensitive match, so "vivo", "Vivo" and "VIVO" are all equal.
        return StringsKt.equals(Build.BRAND, "vivo", true);
    }

    // huawei, oppo and Xiaomi devices share one icon set
    private boolean existHuaweiOppoXiaomi() {
        // Each brand is matched ignoring case, so "xiaomi" and "HUAWEI" also pass.
        return StringsKt.equals(Build.BRAND, "huawei", true) || StringsKt.equals(Build.BRAND, "oppo", true) || StringsKt.equals(Build.BRAND, "Xiaomi", true);
    }


    /**
     * The copying Builder constructor is restricted API, hence the lint suppression. Each entry is
     * rebuilt with the same id, intent and icon and only its labels replaced by strings from
     * current resources. Missing keys are skipped, so on an empty map this does nothing.
     */
    @SuppressLint("RestrictedApi")
    public final void refreshShortcutLabels() {
        final Context context = BaseApplication.getAppContext();
        ShortcutInfoCompat earnMoneyShortcut = shortcuts.get("shortcut_earn_money");
        if (earnMoneyShortcut != null) {
            ShortcutInfoCompat earnMoneyShortcutNew = new ShortcutInfoCompat.Builder(earnMoneyShortcut)
                    // 新设label
                    .setLongLabel(context.getString(R.string.shortcuts_earn_money))
                    .setShortLabel(context.getString(R.string.shortcuts_earn_money))
                    .build();
            // Re-putting an existing key in a LinkedHashMap keeps its original position, so
            // insertion order is preserved.
            shortcuts.put("shortcut_earn_money", earnMoneyShortcutNew);
        }

        ShortcutInfoCompat readForFreeShortcut = shortcuts.get("shortcut_read_for_free");
        if (readForFreeShortcut != null) {
            ShortcutInfoCompat readForFreeShortcutNew = new ShortcutInfoCompat.Builder(readForFreeShortcut)
                    // 新设label
                    .setLongLabel(context.getString(R.string.common_read_for_free))
                    .setShortLabel(context.getString(R.string.common_read_for_free))
                    .build();
            shortcuts.put("shortcut_read_for_free", readForFreeShortcutNew);
        }

        ShortcutInfoCompat clearCacheShortcut = shortcuts.get("shortcut_clear_cache");
        if (clearCacheShortcut != null) {
            ShortcutInfoCompat clearCacheShortcutNew = new ShortcutInfoCompat.Builder(clearCacheShortcut)
                    // 新设label
                    .setLongLabel(context.getString(R.string.settings_clear_cache_btn))
                    .setShortLabel(context.getString(R.string.settings_clear_cache_btn))
                    .build();
            shortcuts.put("shortcut_clear_cache", clearCacheShortcutNew);
        }
    }

    @Subscriber
    public final void onRegionChanged(RegionChange event) {
        LogUtils2.infoLog("AppShortcutHelper", "onRegionChanged, old: " + event.oldRegion + ", new: " + event.newRegion);
        refreshShortcutLabels();
        refreshShortcuts();
    }

}
