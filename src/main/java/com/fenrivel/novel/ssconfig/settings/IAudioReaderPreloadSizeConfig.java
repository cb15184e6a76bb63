/*
 * Declares the settings contract for storage key "audio_reader_preload_size", whose getModel
 * returns a parsed PreloadSizeConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PreloadSizeConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_reader_preload_size")
public interface IAudioReaderPreloadSizeConfig extends ISettings {
    PreloadSizeConfig2 getModel();
}
