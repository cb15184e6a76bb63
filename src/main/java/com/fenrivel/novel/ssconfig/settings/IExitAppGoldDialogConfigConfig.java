/*
 * Declares the settings contract whose getModel returns the GoldShowFrequencyConfig stored under
 * annotated key exit_app_gold_dialog_config.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GoldShowFrequencyConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "exit_app_gold_dialog_config")
public interface IExitAppGoldDialogConfigConfig extends ISettings {
    GoldShowFrequencyConfig getModel();
}
