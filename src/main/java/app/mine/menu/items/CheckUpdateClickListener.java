/*
 * Opens the app-market page for an update when the version row is tapped. It builds a VIEW intent
 * from the URL and package name in the AppMarketConfig settings, using a default AppMarketConfig
 * when none is loaded, and starts it. On any failure it shows a toast and logs the error. The
 * click_module event is reported whether or not the launch worked.
 */
package app.mine.menu.items;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.event.Params;

import app.config4.AppMarketConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings;

import ebooks.reader.mytopia.R;

public final class CheckUpdateClickListener implements View.OnClickListener {
    public final CheckAppUpdateItem owner;

    public CheckUpdateClickListener(CheckAppUpdateItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        LogUtils2.debugLog("UpdateHelper", "openGooglePlay");
        Context context = owner.context;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The settings are fetched once before setting the data URI and again before setting
            // the package, and each fetch falls back to a default instance when it returns null.
            AppMarketConfig appMarketSetting = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            if (appMarketSetting == null) {
                appMarketSetting = new AppMarketConfig();
            }
            intent.setData(Uri.parse(appMarketSetting.getUrl()));
            appMarketSetting = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            if (appMarketSetting == null) {
                appMarketSetting = new AppMarketConfig();
            }
            // Limiting the intent to the market package makes startActivity throw, and so reach
            // the catch, when that package cannot handle the intent.
            intent.setPackage(appMarketSetting.getPackageName());
            // With a null context nothing is started, and no error toast is shown.
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            ToastUtils.showResToast(R.string.discover_version_update_popup_failnotice);
            LogUtils2.errorLogAlt("UpdateHelper", AppUtils.appendErrorMessage(e, new StringBuilder().append("open google play failed, error msg: ")));
        }
        Params params = new Params();
        params.put("tab_name", "my");
        params.put("module_name", "check_update");
        ReportManager.onReport("click_module", params);
    }
}
