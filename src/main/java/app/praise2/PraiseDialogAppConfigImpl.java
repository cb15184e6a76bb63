/*
 * Supplies the app-side hooks the praise SDK calls. It returns the current top activity and a
 * fixed package name, and the host comes from remote config. It opens the dialog page through the
 * app navigator, shows a toast when the feature is unsupported, and forwards SDK events to the
 * app's event log.
 */
package app.praise2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.activity.ActivityRecordManager;
import app.config4.AppRateConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import praise.sdk.EventListener;

import com.ss.android.common.lib.AppLogNewUtils;

import ebooks.reader.mytopia.R;

import org.json.JSONObject;

public final class PraiseDialogAppConfigImpl implements EventListener {

    @Override
    public Activity getTopActivity() {
        return ActivityRecordManager.getInstance().getLastActivity();
    }

    @Override
    public boolean isDebugMode() {
        // Debug mode is always off, whatever the build type.
        return false;
    }

    @Override
    public String getHost() {
        // Reads the config under key "praise_dialog_v225". A new AppRateConfig is the default when
        // no value is set.
        AppRateConfig config = SsConfigManager.getValue("praise_dialog_v225", new AppRateConfig());
        String host = config.getUrl();
        LogUtils2.infoLogAlt("PraiseDialog", AppUtils.concatTwo("PraiseDialogAppConfigImpl getHost settinghost:", host));
        // A null or empty configured URL falls back to the fixed host, so callers never get an
        // empty host.
        if (TextUtils.isEmpty(host)) return "https://feedback.example";
        return host;
    }

    @Override
    public String getPackageName() {
        return "ebooks.reader.mytopia";
    }

    @Override
    public void openPraiseDialog(Context context, String uri) {
        AppNavigator.openPage$default(AppNavigator.INSTANCE, context, uri, null, null, false, 28);
    }

    @Override
    public boolean showNotSupportedToast() {
        ToastUtils.showResToast(R.string.PraiseDialog_toast);
        // Returns true after the toast is shown, to report that the case was handled.
        return true;
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        AppLogNewUtils.onEventV3(event, params);
    }

}
