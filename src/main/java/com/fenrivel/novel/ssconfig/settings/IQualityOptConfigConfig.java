/*
 * Declares a settings accessor bound to the quality_opt_config storage key, returning its value as
 * a PerformanceFlagsConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PerformanceFlagsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "quality_opt_config")
public interface IQualityOptConfigConfig extends ISettings {
    PerformanceFlagsConfig getModel();
}
