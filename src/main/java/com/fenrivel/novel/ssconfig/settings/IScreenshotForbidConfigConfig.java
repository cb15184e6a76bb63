/*
 * Declares the settings contract whose getModel returns the ScreenshotForbidConfig stored under
 * the annotation's storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ScreenshotForbidConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "screenshot_forbid_config")
public interface IScreenshotForbidConfigConfig extends ISettings {

    ScreenshotForbidConfig getModel();
}
