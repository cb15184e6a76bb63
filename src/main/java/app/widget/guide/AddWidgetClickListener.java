/*
 * Handles a tap on the add-widget guide's main button. The guide is dismissed, a click event is
 * reported, and the widget is then either pinned through the launcher or explained by a manual
 * guide dialog. AddWidgetGuideDialog creates one listener per dialog in its onCreate. The listener
 * reads that dialog's widgetType both for the report and for the add step. When automatic adding
 * is available, a PinSupportCheckTask is queued one second after the pin request.
 */
package app.widget.guide;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.task.TaskExecutor;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import appwidget.PinSupportCheckTask;
import app.widget.desktop.DesktopWidgetBase;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.desktopwidget.guide.ManualAddWidgetGuideDialog;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddWidgetClickListener implements View.OnClickListener {
    public final AddWidgetGuideDialog dialog;

    public AddWidgetClickListener(AddWidgetGuideDialog addWidgetGuideDialog) {
        this.dialog = addWidgetGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The dialog is dismissed before any branch runs, so it closes even when pinning is
        // skipped or fails.
        this.dialog.dismiss();
        AppWidgetType appWidgetType = this.dialog.widgetType;
        // clickType and isFirstShowInSession are fixed here, so the report always sends
        // clicked_position "Add widget" and popup_type "initial".
        ManualWidgetGuidePageModel.ClickType clickType = ManualWidgetGuidePageModel.ClickType.DONE;
        Boolean isFirstShowInSession = Boolean.TRUE;
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivity;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) lastVisibleActivity;
        } else {
            mainActivity = null;
        }
        String str = "";
        // The tab name is taken only when the last visible activity is a MainFragmentActivity;
        // from any other activity, or with none, tab_name is sent as an empty string.
        String currentTabName = mainActivity != null ? mainActivity.currentTabName() : "";
        Params params = new Params();
        // Ordinal 0 reports continue_reading, ordinals 1 and 2 share cold_start and ordinal 3
        // reports widget_coin; any other ordinal leaves widget_name empty.
        int ordinal = appWidgetType.ordinal();
        if (ordinal == 0) {
            str = "continue_reading";
        } else if (ordinal == 1 || ordinal == 2) {
            str = "cold_start";
        } else if (ordinal == 3) {
            str = "widget_coin";
        }
        AppUtils.putTwoValues(params, "widget_name", str, 0, "card_step");
        params.put("clicked_position", clickType == ManualWidgetGuidePageModel.ClickType.DONE ? "Add widget" : "Next");
        params.put("popup_type", Intrinsics.areEqual(isFirstShowInSession, Boolean.TRUE) ? "initial" : "guide");
        params.put("tab_name", currentTabName);
        ReportManager.reportEvent("add_widget_card_click", params);
        // pin the widget directly when possible, otherwise explain how to add it by hand
        if (AppWidgetHelper.getInstance().isAutoAddAvailable()) {
            AppWidgetHelper appWidgetHelper = AppWidgetHelper.getInstance();
            AppWidgetType type = this.dialog.widgetType;
            // AppWidgetManager.requestPinAppWidget exists only from API 26, so on older systems
            // the tap only dismisses the dialog and reports.
            if (Build.VERSION.SDK_INT >= 26) {
                // A widget of this type that is already placed is logged and not pinned again.
                if (appWidgetHelper.isWidgetExist(type)) {
                    LogUtils2.logAlt("AppWidgetMgr", type.name() + " widget is exist");
                } else {
                    // A type with no registered widget, or a widget without a provider class,
                    // falls through and nothing is done.
                    DesktopWidgetBase widget = appWidgetHelper.widgets.get(type);
                    if (widget != null) {
                        Class providerClass = widget.getProviderClass();
                        if (providerClass != null) {
                            Context context = BaseApplication.getAppContext();
                            ComponentName componentName = new ComponentName(context, providerClass);
                            try {
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(BaseApplication.getAppContext());
                                if (appWidgetManager != null) {
                                    // No extras and no success callback are passed, so the pin
                                    // result is not observed here; a null manager skips the
                                    // request but still queues the check task.
                                    appWidgetManager.requestPinAppWidget(componentName, null, null);
                                }
                                TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
                                PinSupportCheckTask pinSupportCheckTask = new PinSupportCheckTask(appWidgetHelper);
                                // The check runs about 1000 ms after the request on the shared
                                // TaskExecutor; any exception from the manager or the executor is
                                // caught and logged with the widget type.
                                taskExecutor.postDelayed(pinSupportCheckTask, 1000L);
                            } catch (Exception e) {
                                LogUtils2.errorLogAlt("AppWidgetMgr",
                                        AppUtils.newBuilderWithText("requestAutoAddWidget failed type = ").append(type.name())
                                        .append(", exception = ").append(e).toString());
                            }
                        }
                    }
                }
            }
        } else {
            AddWidgetGuideDialog guideDialog = this.dialog;
            AppWidgetType type = guideDialog.widgetType;
            Context context = guideDialog.getContext();
            new ManualAddWidgetGuideDialog(type, context).show();
        }
    }
}
