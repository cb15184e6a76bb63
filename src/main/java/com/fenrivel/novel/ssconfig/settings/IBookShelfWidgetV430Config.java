/*
 * Declares the setting annotated with storage key book_shelf_widget_v430, whose getModel returns
 * the parsed ConfigOptionC or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionC;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_shelf_widget_v430")
public interface IBookShelfWidgetV430Config extends ISettings {

    ConfigOptionC getModel();
}
