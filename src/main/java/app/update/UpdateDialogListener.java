/*
 * Handles the three actions of the update dialog built by UpdatePopTask. Each action reports a
 * popup_click event tagged with the current main-page tab, and upgrade also opens the app market
 * page named in the update dialog settings. Close and cancel always dismiss the dialog, while
 * upgrade dismisses it only when the market launch did not throw.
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

public final class UpdateDialogListener implements UpdateDialog.UpdateDialogListener {
    /**
     * Context used to start the market activity; when it is null the launch is skipped, but the
     * dialog is still dismissed.
     */
    public final Context context;
    public final UpdateDialog dialog;

    public UpdateDialogListener(Context context, UpdateDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onUpgrade() {
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        // The tab name stays empty unless the last visible activity is the main activity.
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        String currentTabName = mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName();
        // This report differs from the ones in onDismiss and onCancel only in its update values.
        Params params = AppUtils.newEventParams("update", "content", "popup_type", "update_guide", "clicked_content", "update");
        params.put("tab_name", currentTabName);
        ReportManager.report("popup_click", params);

        Context context = this.context;
        // Set only after startActivity returns or is skipped, so a throw leaves it false and the
        // dialog stays open.
        boolean marketLinkFlag = false;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            AppMarketConfig updateConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            // A missing setting falls back to a default AppMarketConfig; the settings are read a
            // second time for the package name.
            AppMarketConfig data = updateConfig == null ? new AppMarketConfig() : updateConfig;

            intent.setData(Uri.parse(data.getUrl()));
            updateConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            data = updateConfig == null ? new AppMarketConfig() : updateConfig;

            // Limiting the intent to the configured package means only that app can open the URL;
            // if no activity matches, startActivity throws ActivityNotFoundException and the catch
            // below shows a failure toast.
            intent.setPackage(data.getPackageName());
            if (context != null) {
                context.startActivity(intent);
            }
            marketLinkFlag = true;
        } catch (Throwable e) {
            ToastUtils.showResToast(R.string.discover_version_update_popup_failnotice);
            LogUtils2.errorAlt("UpdateHelper", AppUtils.appendErrorMessage(e, new StringBuilder().append("open google play failed, error msg: ")));
        }
        if (marketLinkFlag) {
            dialog.dismiss();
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
        dialog.dismiss();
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
        dialog.dismiss();
    }
}
