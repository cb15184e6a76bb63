/*
 * Declares the one accessor for the setting stored under fizzo_quality_reversal_2024, returning
 * its parsed OptEnableConfig2 model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.OptEnableConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "fizzo_quality_reversal_2024")
public interface IFizzoQualityReversal2024Config extends ISettings {
    OptEnableConfig2 getModel();
}
