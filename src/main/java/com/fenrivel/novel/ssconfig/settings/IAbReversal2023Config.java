/*
 * Declares the settings contract whose getModel returns the OptEnableConfig kept under
 * "ab_reversal_2023".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.OptEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ab_reversal_2023")
public interface IAbReversal2023Config extends ISettings {
    OptEnableConfig getModel();
}
