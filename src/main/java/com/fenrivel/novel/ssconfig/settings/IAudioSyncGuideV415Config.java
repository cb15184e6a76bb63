/*
 * Declares the setting stored under "audio_sync_guide_v415", whose getModel returns it as a
 * ReaderSettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReaderSettings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_sync_guide_v415")
public interface IAudioSyncGuideV415Config extends ISettings {
    public ReaderSettings getModel();
}
