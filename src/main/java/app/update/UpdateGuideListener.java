/*
 * Listener for the update dialog that UpdateCheckTask shows directly on the top activity. Every
 * action reports popup_click with the current main-page tab name. Upgrade then tries to open the
 * market page named in the update dialog settings and closes the dialog only if that launch did
 * not throw, while close and cancel always dismiss it.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.config4.AppMarketConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.update.dialog.UpdateDialog;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings;

import ebooks.reader.mytopia.R;

public final class UpdateGuideListener implements UpdateDialog.UpdateDialogListener {
    /**
     * Top activity handed over by UpdateCheckTask, used as the context for starting the market
     * intent.
     */
    public final Activity activity;
    public final UpdateDialog dialog;

    public UpdateGuideListener(Activity activity, UpdateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onUpgrade() {
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        // Falls back to an empty tab name when the last visible activity is not the main activity,
        // including when it is null.
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        String currentTabName = mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName();
        Params params = AppUtils.newEventParams("update", "content", "popup_type", "update_guide", "clicked_content", "update");
        params.put("tab_name", currentTabName);
        ReportManager.report("popup_click", params);
        Context context = this.activity;
        // Stays false when anything in the try throws, so a failed launch leaves the dialog
        // showing.
        boolean opened = false;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            AppMarketConfig marketConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            // Each settings read falls back to a default AppMarketConfig when none is stored; the
            // URL and the package name come from separate reads.
            intent.setData(Uri.parse((marketConfig == null ? new AppMarketConfig() : marketConfig).getUrl()));
            AppMarketConfig packageConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            // With a package set, only that app can handle the VIEW intent; when it is absent,
            // startActivity throws ActivityNotFoundException.
            intent.setPackage((packageConfig == null ? new AppMarketConfig() : packageConfig).getPackageName());
            if (context != null) {
                context.startActivity(intent);
            }
            opened = true;
        } catch (Throwable e) {
            // On any failure the user gets a toast, and the error is logged with its message
            // appended.
            ToastUtils.showResToast(R.string.discover_version_update_popup_failnotice);
            LogUtils2.errorAlt("UpdateHelper", AppUtils.appendErrorMessage(e, new StringBuilder().append("open google play failed, error msg: ")));
        }
        if (opened) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        String currentTabName = mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName();
        Params params = AppUtils.newEventParams("close", "content", "popup_type", "update_guide", "clicked_content", "close");
        params.put("tab_name", currentTabName);
        ReportManager.report("popup_click", params);
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        String currentTabName = mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName();
        Params params = AppUtils.newEventParams("close", "content", "popup_type", "update_guide", "clicked_content", "close");
        params.put("tab_name", currentTabName);
        ReportManager.report("popup_click", params);
        this.dialog.dismiss();
    }
}
