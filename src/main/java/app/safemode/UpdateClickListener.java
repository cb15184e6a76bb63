/*
 * Handles the safe-mode "update" click. It records "UPDATE" as the crash fix method, then opens
 * the app-market URL from remote settings with a VIEW intent aimed at the configured package. If
 * the settings are missing, a default AppMarketConfig supplies both the URL and the package. Any
 * failure while building or starting the intent is caught, shows a failure toast and logs the
 * error. No activity is finished and no data is cleared here.
 */
package app.safemode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config4.AppMarketConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.launch.safemode.SafeModeActivity;
import com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings;

import ebooks.reader.mytopia.R;

import java.util.Objects;

public final class UpdateClickListener implements View.OnClickListener {
    public final SafeModeActivity activity;

    public UpdateClickListener(SafeModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        SafeModeActivity context = this.activity;
        int defaultValue = com.fenrivel.novel.launch.safemode.SafeModeActivity.defaultValue;
        Objects.requireNonNull(context);
        // Stored before the launch attempt, so "UPDATE" is kept even if the store cannot be
        // opened.
        SafeModeSpHelper.setCrashFixMethod2("UPDATE");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            AppMarketConfig appMarketConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            if (appMarketConfig == null) appMarketConfig = new AppMarketConfig();
            // A null URL makes Uri.parse throw, which lands in the catch block.
            Uri uri = Uri.parse(appMarketConfig.getUrl());
            intent.setData(uri);
            AppMarketConfig packageConfig = (AppMarketConfig) SsConfigManager.getSettings(IUpdateIDialogSettings.class);
            if (packageConfig == null) packageConfig = new AppMarketConfig();
            intent.setPackage(packageConfig.getPackageName());
            // Throws ActivityNotFoundException when no activity in the target package handles the
            // URL. The user then sees the toast instead of a crash.
            context.startActivity(intent);
        } catch (Throwable e) {
            ToastUtils.showResToast(R.string.discover_version_update_popup_failnotice);
            StringBuilder msg = new StringBuilder();
            String append = AppUtils.appendErrorMessage(e, msg.append("open google play failed, error msg: "));
            LogUtils2.errorLogAlt("UpdateHelper", append);
        }
    }
}
