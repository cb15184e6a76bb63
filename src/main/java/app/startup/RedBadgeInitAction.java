/*
 * Startup action that bundles several separate setups in order: the desktop red badge from remote
 * config, the chapter-lock ad AB test entry, the dislike reason manager singleton, and two
 * experiment refreshes posted to the background executor. Only the badge part depends on a config
 * value; the rest runs on every invocation.
 */
package app.startup;

import android.app.Application;

import app.book.dislike.DislikeReasonManager;
import app.config.model.EnableModel;
import app.config4.RedBadgeConfig;
import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.push.badge.RedBadgeHolder;
import app.push.setting.PushSettingManager;
import app.quality.experiment.RefreshDelayExperiment;
import app.quality.experiment.RefreshInitExperiment;
import app.redbadge.RedBadgeController;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;

import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor;
import com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class RedBadgeInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final RedBadgeInitAction INSTANCE = new RedBadgeInitAction();

    public RedBadgeInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {

        // redBadge
        Object value = SsConfigManager.getValue("desktop_red_badge_args", new RedBadgeConfig());
        RedBadgeConfig redBadgeConfig = (RedBadgeConfig) value;
        LogUtils2.infoLogAlt("RedBadgeMgr", "RedBadgeManager:" + redBadgeConfig);
        // Only an enable value of exactly 1 turns the badge on. The controller is then stored in
        // RedBadgeHolder, and both the show flag (true) and the config's args string are written
        // to push settings, each through its own editor.
        if (redBadgeConfig.getEnable() == 1) {
            RedBadgeHolder.controller = RedBadgeController.getInstance(BaseApplication.getAppContext());
            PushMultiProcessSharedProvider.a showEditor =
                    PushSettingManager.getInstance(BaseApplication.getAppContext()).provider.edit();
            showEditor.b.put("is_desktop_red_badge_show", Boolean.TRUE);
            showEditor.a();
            PushSettingManager pushSettings = PushSettingManager.getInstance(BaseApplication.getAppContext());
            String badgeArgs = redBadgeConfig.getArgs();
            PushMultiProcessSharedProvider.a argsEditor = pushSettings.provider.edit();
            argsEditor.b.put("desktop_red_badge_args", badgeArgs);
            argsEditor.a();
        }

        IChapterLockAdExhibitor blockStrategyService =
                (IChapterLockAdExhibitor) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterLockAdExhibitor.class));
        // The chapter-lock ad service is optional; when ResourceUtils finds none, the AB test
        // entry is skipped.
        if (blockStrategyService != null) {
            blockStrategyService.enterAbTest();
        }

        // Called only for the side effect of creating the singleton.
        DislikeReasonManager.getInstance();

        EnableModel visitConfig = (EnableModel) SsConfigManager.getSettings(IAndroidClientAbtestV365Config.class);

        // RefreshInitExperiment is posted at once and RefreshDelayExperiment 5000 ms later, both
        // as background tasks.
        TaskCenterProxy.Holder.instance.executor.postBackgroundTask(new RefreshInitExperiment());

        TaskCenterProxy.Holder.instance.executor.postBackgroundTaskDelay(new RefreshDelayExperiment(), 5000L);

        return Unit.INSTANCE;
    }
}
