/*
 * Reacts to launch config data in two independent steps. When the first version config says an
 * update is needed and UG is enabled, it runs an UpdateCheckTask on the task center executor. When
 * the second config names a newer version, it sets hasNewVersion and may reset the red-dot record
 * for a special reminder. It then broadcasts inside the app to show the red dot, unless the stored
 * flag says the dot was already shown.
 */
package app.update;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LocalConfig;
import app.image.LogUtils2;
import app.startup.BusinessInitHelper;
import app.task.TaskCenterProxy;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.VersionUpdateConf;
import com.fenrivel.novel.rpc.model.VersionUpdateConfV2;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateHelper implements BusinessInitHelper.ConfigCallback {
    public static final UpdateHelper instance = new UpdateHelper();

    /**
     * Static flags that UpdateCheckTask reads before it shows the dialog.
     */
    public static boolean isAppVisible = false;
    public static boolean hasNewVersion = false;

    public static boolean enabled = true;

    @Override
    public void onConfigUpdate(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        VersionUpdateConf versionUpdateConf = configData.versionUpdateConfig;
        if (versionUpdateConf != null) {
            if (versionUpdateConf.needUpdate) {
                if (ServiceLocator.getService(IUg.class).getUgInfo().isEnabled()) {
                    TaskCenterProxy taskCenter = ((TaskCenterProxy.Holder) null).instance;
                    UpdateCheckTask updateCheckTask = new UpdateCheckTask(versionUpdateConf, "UpdateHelper-onLaunchConfigDataCallback");
                    taskCenter.executor.execute(updateCheckTask);
                }
            }
        }
        VersionUpdateConfV2 v2UpdateConfig = configData.versionUpdateConfigV2;
        if (v2UpdateConfig != null) {
            StringBuilder append = AppUtils.newBuilderWithText("handleVersionUpdate > versionUpdateConfig{").append(v2UpdateConfig.newestVersion).append("} needSpecialRemind=").append(v2UpdateConfig.needSpecialRemind).append(" getForceRemindVersion=");
            LogUtils2.infoAlt("UpdateHelper", append.append(LocalConfig.getInstance().getLong("app_update_force_remind_version", 454L)).toString());
            // Versions are compared after the last two digits are dropped: 45500 / 100 = 455 beats
            // the current 454, while 45499 / 100 = 454 does not.
            long newestVersion = v2UpdateConfig.newestVersion / 100;

            if (newestVersion > 454) {
                hasNewVersion = true;
                if (v2UpdateConfig.needSpecialRemind) {
                    long currentForceRemindVersion = LocalConfig.getInstance().getLong("app_update_force_remind_version", 454L);
                    // A reminder version newer than the stored one clears the red-dot flag to 0
                    // and stores the new version, so one reminder is tracked per version.
                    if (newestVersion > currentForceRemindVersion) {
                        LogUtils2.infoAlt("UpdateHelper", "clearAppUpdateRecoder");
                        LocalConfig.getInstance().putInt("app_update_version_red_dot_showed", 0);
                        LocalConfig.getInstance().putLong2("app_update_force_remind_version", newestVersion);
                    }
                }
                // x | 1 equals 3 only when the stored value x is 2 or 3. For example, 0 gives 1,
                // so the broadcast is sent, while 2 gives 3 and the broadcast is skipped.
                boolean redDotShowed = (LocalConfig.getInstance().getInt("app_update_version_red_dot_showed", 0) | 1) == 3;
                if (!redDotShowed) {
                    Intent versionUpdateBroadcast = new Intent("action_update_version_show_red_dot");
                    // Sent through LocalBroadcastManager, so only receivers registered in this
                    // process get it.
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(versionUpdateBroadcast);
                } else {
                    LogUtils2.infoAlt("UpdateHelper", "handleVersionUpdate > has showed mine tab red dot");
                }
            } else {
                LogUtils2.infoAlt("UpdateHelper", AppUtils.buildLongString(AppUtils.newBuilderWithText("handleVersionUpdate > newestVersion="), v2UpdateConfig.newestVersion, " current=45417"));
                hasNewVersion = false;
            }
        }
    }
}
