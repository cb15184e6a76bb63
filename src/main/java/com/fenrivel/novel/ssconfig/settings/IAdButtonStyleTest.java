/*
 * Declares the settings contract whose getModel returns the AdButtonStyleTestModel stored under
 * "ad_button_style_test".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AdButtonStyleTestModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ad_button_style_test")
public interface IAdButtonStyleTest extends ISettings {
    AdButtonStyleTestModel getModel();
}
