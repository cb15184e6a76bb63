/*
 * Decides whether and when to show the add-widget guide for a GuideType, and opens
 * AddWidgetGuideDialog. tryShowAddWidgetGuideDialog checks its gates in order: API level, widget
 * already placed, frequency stored in the sp_name_app_widget preferences, and remote experiment
 * group. On success it records the show before opening the dialog. For the single-book guide,
 * tryShowSingleBookGuide waits until message-bus events have marked both the ug popup and the
 * sign-in popup finished, then checks the visible screen. Those two flags, held by the one lazily
 * built instance, are the only state shared between calls.
 */
package app.widget.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

import app.util2.AppUtils;
import app.framework.service.manager.core.ServiceManager;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import appwidget.GuideType;
import app.comic.ugevent.model.UgEvent;
import alvenix.page.dialog.DialogListener;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigOptionC;
import app.config.model.GroupConfig2;
import app.config.model.MaxShowConfig;
import app.config.model.ReadLimitConfig;
import app.reader.config.task.TaskListConfig;
import app.storage.local.prefs.util.PrefsHelper;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config;
import com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config;
import com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddWidgetGuideManager {
    /**
     * The instance is built on the first getInstance call; SYNCHRONIZED mode makes concurrent
     * first calls share one instance.
     */
    public static final Lazy<AddWidgetGuideManager> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, Initializer.INSTANCE);
    /**
     * Set by onUgInfoReceived and never cleared here; this flag and signInPopupFinished must both
     * be true before a waiting single-book attempt goes on.
     */
    public boolean ugPopupFinished;
    public boolean signInPopupFinished;

    public static final class Initializer extends Lambda<AddWidgetGuideManager> implements Function0<AddWidgetGuideManager> {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override
        public AddWidgetGuideManager invoke() {
            return new AddWidgetGuideManager();
        }
    }

    public static final AddWidgetGuideManager getInstance() {
        return lazyInstance.getValue();
    }

    public static void realShowWidgetGuideDialog(AddWidgetGuideManager addWidgetGuideManager, Activity activity, GuideType guideType, DialogListener dialogListener, int mask) {
        // Below API 26, or when the guide type has no AppWidgetType counterpart, the method only
        // logs or does nothing and opens no dialog.
        if (Build.VERSION.SDK_INT < 26) {
            StringBuilder message = AppUtils.newBuilderWithText("realShowWidgetGuideDialog fail, os version < 8, type = ");
            message.append(guideType.name());
            LogUtils2.errorLogAlt("AddWidgetGuideMgr", message.toString());
            return;
        }
        AppWidgetType convertToAppWidgetType = guideType.convertToAppWidgetType();
        if (convertToAppWidgetType != null) {
            AddWidgetGuideDialog addWidgetGuideDialog = new AddWidgetGuideDialog(convertToAppWidgetType, activity);
            addWidgetGuideDialog.setOnShowListener(new ShowListener(null));
            addWidgetGuideDialog.setOnDismissListener(new DismissListener(null));
            addWidgetGuideDialog.show();
        }
    }

    public final boolean isInExperimentGroup(GuideType guideType) {
        // Ordinal 0 needs book_shelf_widget_v430 group exactly 1, ordinal 1 accepts any
        // single_book_widget_v438 group above 0, ordinal 2 is always in, and other ordinals are
        // out.
        int ordinal = guideType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return true;
                }
            } else {
                Object value = SsConfigManager.getValue("single_book_widget_v438", new GroupConfig2(0, 1));
                if (((GroupConfig2) value).getGroup() > 0) {
                    return true;
                }
            }
        } else {
            Object value2 = SsConfigManager.getValue("book_shelf_widget_v430", new ConfigOptionC());
            if (((ConfigOptionC) value2).getGroup() == 1) {
                return true;
            }
        }
        return false;
    }

    // the guide may show again only after the minimum gap has passed and while it is below the show limit
    public final boolean checkFrequency(GuideType guideType) {
        SharedPreferences privatePrefs = PrefsHelper.getPrivatePrefs(BaseApplication.getAppContext(), "sp_name_app_widget");
        StringBuilder lastShowKey = AppUtils.newBuilderWithText("key_last_show_ts_");
        lastShowKey.append(guideType.name());
        // Missing keys read as 0; for a guide never shown, the elapsed time equals the whole epoch
        // time and passes the gap, and count 0 passes any maximum above 0.
        long j = privatePrefs.getLong(lastShowKey.toString(), 0);
        StringBuilder showTimesKey = AppUtils.newBuilderWithText("key_show_times_");
        showTimesKey.append(guideType.name());
        int i = privatePrefs.getInt(showTimesKey.toString(), 0);
        int ordinal = guideType.ordinal();
        if (ordinal == 0) {
            MaxShowConfig maxShowConfig = (MaxShowConfig) SsConfigManager.getSettings(IBookShelfWidgetFrequencyV430Config.class);
            if (maxShowConfig == null) {
                maxShowConfig = new MaxShowConfig(3, 2, 3);
            }
            // Days become milliseconds: a 3-day gap is 3 × 86,400,000 = 259,200,000 ms, so a guide
            // shown 2 days ago fails and one shown 4 days ago passes; the gap must be strictly
            // exceeded.
            long minGapDays = maxShowConfig.getMinGapDays() * 24 * 60 * 60 * 1000L;
            MaxShowConfig maxShowConfig2 = (MaxShowConfig) SsConfigManager.getSettings(IBookShelfWidgetFrequencyV430Config.class);
            if (maxShowConfig2 == null) {
                maxShowConfig2 = new MaxShowConfig(3, 2, 3);
            }
            return minGapDays < System.currentTimeMillis() - j && i < maxShowConfig2.getMaxShowTimes();
        }
        if (ordinal == 1) {
            // Ordinal 1 applies the same rule with ReadLimitConfig's minDuration days and
            // maxShowTimes; each value is fetched separately with the same fallback when the
            // settings are null.
            ReadLimitConfig readLimitConfig = (ReadLimitConfig) SsConfigManager.getSettings(ISingleBookWidgetFrequencyV438Config.class);
            if (readLimitConfig == null) {
                readLimitConfig = new ReadLimitConfig(0, 0, 3);
            }
            long minDuration = readLimitConfig.getMinDuration() * 24 * 60 * 60 * 1000L;
            ReadLimitConfig readLimitConfig2 = (ReadLimitConfig) SsConfigManager.getSettings(ISingleBookWidgetFrequencyV438Config.class);
            if (readLimitConfig2 == null) {
                readLimitConfig2 = new ReadLimitConfig(0, 0, 3);
            }
            return minDuration < System.currentTimeMillis() - j && i < readLimitConfig2.getMaxShowTimes();
        } else if (ordinal != 2) {
            return false;
        } else {
            // Ordinal 2 reads the gold-task limits from the service; without settings it allows a
            // show after 3 days and at most 3 times. Any other ordinal always fails.
            TaskListConfig alveNixSettings = ServiceManager.getService(IAlveNixSettings.class).getAlveNixSettings();
            long minDuration2 = (alveNixSettings == null ? 3 : alveNixSettings.getAppWidgetGoldTasksGuideMinGapTimes()) * 24 * 60 * 60 * 1000L;
            return minDuration2 < System.currentTimeMillis() - j && i < (alveNixSettings == null ? 3 : alveNixSettings.getAppWidgetGoldTasksGuideMaxTimes());
        }
    }

    public final boolean isWidgetExist(GuideType guideType) {
        boolean exist = false;
        // For SINGLE_BOOK, either the small or the big widget counts as present; other types check
        // their own converted widget and count as absent when there is none.
        switch (guideType) {
            case SINGLE_BOOK: {
                if (!AppWidgetHelper.getInstance().isWidgetExist(AppWidgetType.SINGLE_BOOK_SMALL) && !AppWidgetHelper.getInstance().isWidgetExist(AppWidgetType.SINGLE_BOOK_BIG)) {
                    break;
                }
                exist = true;
                break;
            }
            default: {
                AppWidgetHelper appWidgetHelper = AppWidgetHelper.getInstance();
                AppWidgetType convertToAppWidgetType = guideType.convertToAppWidgetType();
                if (convertToAppWidgetType == null) {
                    return false;
                }
                exist = appWidgetHelper.isWidgetExist(convertToAppWidgetType);
                break;
            }
        }
        return exist;
    }

    /** Shows the guide dialog at once, without the frequency and experiment checks. */
    public final void realShowDialog(Activity activity, GuideType guideType) {
        // It still refuses below API 26 and, unlike tryShowAddWidgetGuideDialog, records no
        // timestamp or show count.
        realShowWidgetGuideDialog(this, activity, guideType, null, 4);
    }

    /** tryShowAddWidgetGuideDialog, as the shelf calls it. */
    public final void tryShowGuideDialog(Activity activity, GuideType guideType) {
        tryShowAddWidgetGuideDialog(activity, guideType);
    }

    public final void tryShowAddWidgetGuideDialog(Activity activity, GuideType guideType) {
        // The gates run in order and the first failure logs and returns, so a placed widget is
        // reported even when the frequency check would also fail.
        if (Build.VERSION.SDK_INT < 26) {
            StringBuilder message = AppUtils.newBuilderWithText("tryShowAddWidgetGuideDialog fail, os version < 8, type = ");
            message.append(guideType.name());
            LogUtils2.errorLogAlt("AddWidgetGuideMgr", message.toString());
        } else if (isWidgetExist(guideType)) {
            StringBuilder message2 = AppUtils.newBuilderWithText("tryShowAddWidgetGuideDialog fail, ");
            message2.append(guideType.name());
            message2.append(" already exist");
            LogUtils2.errorLogAlt("AddWidgetGuideMgr", message2.toString());
        } else if (!checkFrequency(guideType)) {
            StringBuilder message3 = AppUtils.newBuilderWithText("tryShowAddWidgetGuideDialog fail, checkFrequency failed, type = ");
            message3.append(guideType.name());
            LogUtils2.errorLogAlt("AddWidgetGuideMgr", message3.toString());
        } else if (!isInExperimentGroup(guideType)) {
            StringBuilder message4 = AppUtils.newBuilderWithText("tryShowAddWidgetGuideDialog fail, out of experimental group, type = ");
            message4.append(guideType.name());
            LogUtils2.errorLogAlt("AddWidgetGuideMgr", message4.toString());
        } else {
            SharedPreferences privatePrefs = PrefsHelper.getPrivatePrefs(BaseApplication.getAppContext(), "sp_name_app_widget");
            StringBuilder showTimesKey = AppUtils.newBuilderWithText("key_show_times_");
            showTimesKey.append(guideType.name());
            int showTimes = privatePrefs.getInt(showTimesKey.toString(), 0);
            // The timestamp and the incremented count are written before the dialog is chosen, so
            // they are recorded even if no dialog follows; apply() writes to disk asynchronously.
            privatePrefs.edit().putLong(AppUtils.appendEnumName(guideType, AppUtils.newBuilderWithText("key_last_show_ts_")), System.currentTimeMillis()).putInt(AppUtils.appendEnumName(guideType, AppUtils.newBuilderWithText("key_show_times_")), showTimes + 1).apply();
            LogUtils2.infoLogAlt("AddWidgetGuideMgr", AppUtils.appendEnumName(guideType, new StringBuilder().append("tryShowAddWidgetGuideDialog succeed, type = ")));
            // Other types go through realShowWidgetGuideDialog with its show and dismiss
            // listeners; the single-book guide instead takes its size from the experiment group.
            if (guideType != GuideType.SINGLE_BOOK) {
                realShowWidgetGuideDialog(this, activity, guideType, null, 4);
                return;
            }
            Object value = SsConfigManager.getValue("single_book_widget_v438", new GroupConfig2(0, 1));
            int group = ((GroupConfig2) value).getGroup();
            // Group 1 shows the small widget and group 2 the big one; any other group shows
            // nothing, although the show was already counted.
            if (group == 1) {
                new AddWidgetGuideDialog(AppWidgetType.SINGLE_BOOK_SMALL, activity).show();
            } else if (group == 2) {
                new AddWidgetGuideDialog(AppWidgetType.SINGLE_BOOK_BIG, activity).show();
            }
        }
    }

    // waits for both the ug and the sign-in popups unless told not to wait
    public final void tryShowSingleBookGuide(boolean waitForPopups) {
        if ((this.ugPopupFinished && this.signInPopupFinished) || !waitForPopups) {
            // Unregistering happens as soon as the wait ends and before the remaining checks, so a
            // later return here is not retried by further popup events.
            BusProvider.unregister(this);
            // It also gives up while AppWidgetHelper is pending initialisation, with no visible
            // activity, outside MainFragmentActivity's isTalveTixTab tab, or while PopTaskManager
            // shows a popup.
            if (AppWidgetHelper.getInstance().pendingInit) {
                return;
            }
            Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            if (lastVisibleActivity == null) {
                return;
            }
            if ((lastVisibleActivity instanceof MainFragmentActivity) && ((MainFragmentActivity) lastVisibleActivity).isTalveTixTab()) {
                if (!PopTaskManager.getInstance().isPopShowing()) {
                    tryShowAddWidgetGuideDialog(lastVisibleActivity, GuideType.SINGLE_BOOK);
                }
            }
        }
    }

    @Subscriber
    public final void onUgInfoReceived(UgEvent ugEvent) {
        // Only the two popup-finished event names are handled. Each sets its flag and retries with
        // waiting on, so the guide is tried once both events have arrived, in either order.
        if (Intrinsics.areEqual(ugEvent.getEventName(), "on_ug_popup_finished")) {
            this.ugPopupFinished = true;
            tryShowSingleBookGuide(true);
        } else if (Intrinsics.areEqual(ugEvent.getEventName(), "on_sign_in_popup_finished")) {
            this.signInPopupFinished = true;
            tryShowSingleBookGuide(true);
        }
    }
}
