/*
 * Declares the settings contract for storage key add_reader_bottom_v450; getModel yields the
 * parsed model, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ShowOptionsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "add_reader_bottom_v450")
public interface IAddReaderBottomV450Config extends ISettings {
    ShowOptionsConfig getModel();
}
