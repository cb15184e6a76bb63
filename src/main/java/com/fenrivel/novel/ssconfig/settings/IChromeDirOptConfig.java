/*
 * Declares the chrome_dir_opt setting, whose getConfigModel returns the stored MainOptConfig or
 * null when none parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.MainOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chrome_dir_opt")
public interface IChromeDirOptConfig extends ISettings {
  MainOptConfig getConfigModel();
}
