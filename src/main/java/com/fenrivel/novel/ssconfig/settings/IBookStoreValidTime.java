/*
 * Declares the setting annotated with storage key reading_bookshelf_valid_time_config, whose
 * getModel returns the parsed BookStoreValidTimeModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.BookStoreValidTimeModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reading_bookshelf_valid_time_config")
public interface IBookStoreValidTime extends ISettings {

    BookStoreValidTimeModel getModel();
}
