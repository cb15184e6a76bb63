/*
 * Declares the getter for the TTS button location model and the storage key its implementation
 * reads and writes.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.base.settings.model.TtsBtnLocationConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

/**
 * The implementation hard-codes this same key for storage, cache, exposure and version records.
 */
@SettingsAnnotation(
    storageKey = "tts_btn_location_v210"
)
public interface ITtsBtnLocationConfig extends ISettings {
    TtsBtnLocationConfigModel getConfigModel();
}
