/*
 * Runs the automatic add-widget guide for a single-book widget through the pop-up manager. The
 * manager first calls setCheckListener, which reports through the callback whether every gate
 * passes. show then records the show in shared preferences, picks a small or big widget layout
 * from a remote config group, and opens the dialog. The other accessors only hold state that the
 * manager sets and reads.
 */
package app.widget.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.lifecycle.queue.ActivityTask;
import app.image.LogUtils2;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.GroupConfig2;
import app.storage.local.prefs.util.PrefsHelper;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import appwidget.GuideType;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pop.PopTaskManager;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class AddWidgetGuideTask implements PopTask {
    /**
     * These fields are plain state, written and read through the PopTask setters and getters
     * below; this class never changes them on its own.
     */
    public ActivityTask callback;
    public boolean isChecked;
    public boolean isShowing;
    public long registerTime;

    @Override
    public void setCallback(@NotNull ActivityTask callback) {
        this.callback = callback;
    }

    @Override
    public void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @Override
    public ActivityTask getCallback() {
        return callback;
    }

    @Override
    public long getRegisterTime() {
        return registerTime;
    }

    @Override
    public boolean isShown() {
        return isShowing;
    }

    @Override
    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    @Override
    public PopupPriority getPriority() {
        return PopupPriority.Important;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int getOrder() {
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.ensureInit();
        // New users get order 9 and all others get 6; ensureInit is called before isNewUser is
        // read.
        return manager.isNewUser ? 9 : 6;
    }

    @Override
    public void show(@NotNull ShowListener showCallback, @NotNull Context context) {
        // This only checks that the manager singleton exists; the instance itself is not used in
        // show.
        Objects.requireNonNull(AddWidgetGuideManager.getInstance());
        GuideType type = GuideType.SINGLE_BOOK;
        // Record this show for the frequency check
        SharedPreferences preferences = PrefsHelper.getPrivatePrefs(BaseApplication.getAppContext(), "sp_name_app_widget");
        // The count is read under the name() suffix and written back one higher, together with the
        // current time, so a first show stores 1. This happens before the dialog is built, so it
        // is recorded even if building or showing the dialog later throws.
        int showTimes = preferences.getInt("key_show_times_" + type.name(), 0);
        preferences.edit().putLong("key_last_show_ts_" + type, System.currentTimeMillis())
                .putInt("key_show_times_" + type, showTimes + 1).apply();
        LogUtils2.infoLogAlt("AddWidgetGuideMgr", "tryShowAddWidgetGuideDialog succeed, type = " + type);
        AppWidgetType widgetType = AppWidgetType.SINGLE_BOOK_SMALL;
        // A group of 2 from the remote config switches to the big layout; any other group keeps
        // the small one.
        Object configValue = SsConfigManager.getValue("single_book_widget_v438", new GroupConfig2(0, 1));
        int styleType = ((GroupConfig2) configValue).getGroup();
        if (styleType != 1 && styleType == 2) {
            widgetType = AppWidgetType.SINGLE_BOOK_BIG;
        }
        AddWidgetGuideDialog dialog = new AddWidgetGuideDialog(widgetType, context);
        // Marks the dialog as opened by this automatic task rather than manually.
        dialog.isManual = false;
        // Both listeners hand the dialog's show and dismiss events to the caller's ShowListener.
        dialog.setOnShowListener(new ShowCallbackListener(showCallback));
        dialog.setOnDismissListener(new DismissCallbackListener(showCallback));
        dialog.show();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setCheckListener(@NotNull CheckListener checkCallback) {
        AddWidgetGuideManager manager = AddWidgetGuideManager.getInstance();
        Objects.requireNonNull(manager);
        GuideType type = GuideType.SINGLE_BOOK;
        // While the widget helper is still pending init, the check fails with no log line.
        boolean guideDisabled = AppWidgetHelper.getInstance().pendingInit;
        boolean isValid = false;
        if (!guideDisabled) {
            // The gates run in order and stop at the first failure, each logging its reason:
            // Android below API 26, a widget of this type already exists, the frequency check
            // fails, or the user is outside the experiment group.
            if (Build.VERSION.SDK_INT < 26) {
                LogUtils2.errorLogAlt("AddWidgetGuideMgr",
                        "tryShowAddWidgetGuideDialog fail, os version < 8, type = " + type);
            } else if (manager.isWidgetExist(type)) {
                LogUtils2.errorLogAlt("AddWidgetGuideMgr",
                        "tryShowAddWidgetGuideDialog fail, " + type.name() + " already exist");
            } else if (!manager.checkFrequency(type)) {
                LogUtils2.errorLogAlt("AddWidgetGuideMgr",
                        "tryShowAddWidgetGuideDialog fail, checkFrequency failed, type = " + type);
            } else if (!manager.isInExperimentGroup(type)) {
                LogUtils2.errorLogAlt("AddWidgetGuideMgr",
                        "tryShowAddWidgetGuideDialog fail, out of experimental group, type = " + type);
            } else {
                isValid = true;
            }
        }
        // The callback fires exactly once per call, with true only when all four gates pass.
        checkCallback.onCheckResult(isValid);
    }

    @Override
    public String getPopupType() {
        return "AddWidgetGuidePopTask";
    }

}
