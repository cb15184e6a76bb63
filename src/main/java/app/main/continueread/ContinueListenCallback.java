/*
 * Decides, once the config arrives, between the continue-listen popup and the continue-read flow.
 * The callback unregisters itself before reading anything, so later config updates don't reach it.
 */
package app.main.continueread;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GoonListenConfig;

import reader.audio.AudioPlayer;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ExtraConfigModel;
import app.startup.BusinessInitHelper;
import app.image.LogUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueListenCallback implements BusinessInitHelper.ConfigCallback {
    public final MainFragmentActivity activity;
    public final AudioPlayer listener;

    public ContinueListenCallback(AudioPlayer audioPlayer, MainFragmentActivity activity) {
        this.listener = audioPlayer;
        this.activity = activity;
    }

    @Override
    public void onConfigUpdate(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        BusinessInitHelper.INSTANCE.removeConfigCallback(this);
        GoonListenConfig goonListenConfig = configData.goonListenConfig;

        boolean meetOffReq = false;
        if (goonListenConfig != null && goonListenConfig.meetOffReq) {
            meetOffReq = true;
        }
        // The popup path needs meetOffReq set in goonListenConfig and showType 1 in the
        // continue_listen_popup_v410 setting. The player is then shown on the activity, and
        // nothing is shown if the player is null.
        if (meetOffReq) {
            Object configValue = SsConfigManager.getValue("continue_listen_popup_v410", new ExtraConfigModel());
            Intrinsics.checkNotNullExpressionValue(configValue, "{\n                SsConf…410Model())\n            }");
            if (((ExtraConfigModel) configValue).getShowType() == 1) {
                LogUtils2.infoLogAlt("NewMainFragmentActivity", "canShowContinueListen!");
                AudioPlayer audioPlayer = this.listener;
                if (audioPlayer != null) {
                    audioPlayer.show(this.activity);
                    return;
                }
                return;
            }
        }
        // Reached when goonListenConfig is null, meetOffReq is false or showType isn't 1. It logs
        // the flag, which is null when there is no config, and hands over to showContinueRead.
        GoonListenConfig listenConfig = configData.goonListenConfig;
        LogUtils2.infoLogAlt("NewMainFragmentActivity", new StringBuilder("meetOffReq: ").append(listenConfig != null ? Boolean.valueOf(listenConfig.meetOffReq) : null).append(", showContinueRead").toString());
        MainFragmentActivity.showContinueRead(this.activity, this.listener);
    }
}
