/*
 * Declares a setting read by getModel from storage key chapter_end_v395 as AdFrequencyConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdFrequencyConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_v395")
public interface IChapterEndV395Config extends ISettings {
    AdFrequencyConfig getModel();
}
