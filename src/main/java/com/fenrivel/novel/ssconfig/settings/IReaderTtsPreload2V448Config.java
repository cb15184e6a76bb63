/*
 * Declares the typed accessor for the reader_tts_preload_2_v448 setting, which
 * IReaderTtsPreload2V448Config$$Impl stores and parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigItemD;

import com.bytedance.news.common.settings.api.annotation.ISettings;

// 阅读器TTS预加载
@SettingsAnnotation(storageKey = "reader_tts_preload_2_v448")
public interface IReaderTtsPreload2V448Config extends ISettings {

    ConfigItemD getModel();
}
