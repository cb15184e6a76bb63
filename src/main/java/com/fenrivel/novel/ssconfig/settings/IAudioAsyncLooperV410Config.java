/*
 * Declares the setting bound to storage key audio_async_looper_v410, whose getModel yields a
 * ReaderAdConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderAdConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_async_looper_v410")
public interface IAudioAsyncLooperV410Config extends ISettings {
    ReaderAdConfig getModel();
}
