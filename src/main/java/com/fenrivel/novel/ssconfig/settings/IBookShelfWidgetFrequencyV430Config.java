/*
 * Declares the typed accessor for the MaxShowConfig setting kept under the
 * book_shelf_widget_frequency_v430 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.MaxShowConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_shelf_widget_frequency_v430"
)
public interface IBookShelfWidgetFrequencyV430Config extends ISettings {
    MaxShowConfig getModel();
}
