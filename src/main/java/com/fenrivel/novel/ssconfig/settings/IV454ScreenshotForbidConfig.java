/*
 * Declares the setting at storage key v454_screenshot_forbid, which callers receive as a
 * ScreenshotForbidModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ScreenshotForbidModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "v454_screenshot_forbid")
public interface IV454ScreenshotForbidConfig extends ISettings {
    ScreenshotForbidModel getModel();
}
