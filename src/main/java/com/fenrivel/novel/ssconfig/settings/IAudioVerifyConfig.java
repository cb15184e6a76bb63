/*
 * Declares the setting stored under "audio_verify", whose getModel returns it as an
 * AudioPresenceConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AudioPresenceConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_verify")
public interface IAudioVerifyConfig extends ISettings {
    public AudioPresenceConfig getModel();
}
