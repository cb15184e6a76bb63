/*
 * Declares a settings type under storage key tts_audio_catalog_v365, whose getModel returns a
 * PlaceholderAbConfig from the matching $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PlaceholderAbConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "tts_audio_catalog_v365")
public interface ITtsAudioCatalogV365Config extends ISettings {
    PlaceholderAbConfig getModel();
}
