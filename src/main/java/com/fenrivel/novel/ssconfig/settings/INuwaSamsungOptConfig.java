/*
 * Declares the nuwa_samsaung_opt_v396 setting, whose getModel gives the parsed EnableOnFlagConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableOnFlagConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "nuwa_samsaung_opt_v396")
public interface INuwaSamsungOptConfig extends ISettings {
    EnableOnFlagConfig getModel();
}
