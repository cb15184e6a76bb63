/*
 * Declares the setting stored under "live_audio_sync_v430"; getModel yields its parsed
 * LiveAudioSyncConfig, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LiveAudioSyncConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "live_audio_sync_v430")
public interface ILiveAudioSyncV430Config extends ISettings {

    LiveAudioSyncConfig getModel();
}
