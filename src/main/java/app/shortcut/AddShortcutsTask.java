/*
 * Publishes the app's dynamic launcher shortcuts from the prebuilt map in AppShortcutHelper.
 * AppShortcutHelper.refreshShortcuts hands a new instance of this task to an executor, and the
 * work itself sits in onEmpty. The earn-money entry is either added or actively removed, while
 * read-for-free and clear-cache are added whenever they exist in the map. The outcome is reported
 * as an event, and any exception is passed to the throwable reporter.
 */
package app.shortcut;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.account.AccountManager2;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import core.monitor.EventReporter;
import push.util.PushUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AddShortcutsTask extends FallbackObserver<String> {

    /**
     * Captured when the task is built, so a setting change after submission is not seen by this
     * run.
     */
    public final boolean needShowUgShortcut;
    public final AppShortcutHelper helper;

    @Override
    public void onEmpty() {
        List<ShortcutInfoCompat> shortcutsList = new ArrayList<>();

        Context context = BaseApplication.getAppContext();

        boolean isMinor = AccountManager2.getInstance().isMinor();
        boolean isAlveNixEnabled = ServiceLocator.get2(IAlveNixLiteService.class).isEnabled();
        // The earn-money shortcut is only offered when all three conditions allow it
        if (!needShowUgShortcut || isMinor || !isAlveNixEnabled) {
            // Removal is explicit because addDynamicShortcuts only adds or updates by id, so an
            // earn-money shortcut published by an earlier run would otherwise stay.
            ShortcutManagerCompat.removeDynamicShortcuts(context, AppUtilsKt.singletonListOf("shortcut_earn_money"));
        } else {
            // Null when the map lacks the key; the shortcut is then simply skipped.
            ShortcutInfoCompat $this$apply = helper.shortcuts.get("shortcut_earn_money");
            if ($this$apply != null) {
                shortcutsList.add($this$apply);
            }
        }

        ShortcutInfoCompat shortcutReadForFree = helper.shortcuts.get("shortcut_read_for_free");
        if (shortcutReadForFree != null) {
            shortcutsList.add(shortcutReadForFree);
        }

        ShortcutInfoCompat clearCacheShtcut = helper.shortcuts.get("shortcut_clear_cache");
        if (clearCacheShtcut != null) {
            shortcutsList.add(clearCacheShtcut);
        }

        // Both the publish and the JSON build can throw; catching here keeps the failure off the
        // executor thread and sends it to PushUtils instead.
        try {
            // Add shortcuts
            boolean result = ShortcutManagerCompat.addDynamicShortcuts(context, shortcutsList);

            JSONObject data = new JSONObject();
            // Encodes the platform's boolean as a number, e.g. a false return (such as when
            // rate-limited) becomes {"result":0}.
            data.putOpt("result", result ? 1 : 0);
            EventReporter.report("shortcut_operation", data, null, null);
        } catch (Exception ex) {
            PushUtils.reportThrowable(ex);
        }
        // Logs how many shortcuts were attempted, even when the add returned false or threw.
        LogUtils2.debugLog("AppShortcutHelper",
                "addShortcuts size: " + shortcutsList.size());
    }

    public AddShortcutsTask(boolean needShowUgShortcut, AppShortcutHelper helper) {
        super("addShortcutsTask");
        this.needShowUgShortcut = needShowUgShortcut;
        this.helper = helper;
    }

}
