/*
 * Declares the setting kept under storage key "single_book_widget_v438", whose getModel returns it
 * parsed as a GroupConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "single_book_widget_v438")
public interface ISingleBookWidgetV438Config extends ISettings {
    GroupConfig2 getModel();
}
