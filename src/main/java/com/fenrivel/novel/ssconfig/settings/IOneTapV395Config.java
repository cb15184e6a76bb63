/*
 * Declares the one_tap_v395 setting, whose getModel gives the parsed FrequencyLimitConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FrequencyLimitConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "one_tap_v395")
public interface IOneTapV395Config extends ISettings {
    FrequencyLimitConfig getModel();
}
