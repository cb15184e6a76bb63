/*
 * Declares one setting, read from storage key "reading_bookshelf_valid_time_config" as a
 * BookShelfValidTimeModel; IBookshelfValidTime$$Impl implements it with a cached Gson parse.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.BookShelfValidTimeModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * 书架收藏保留时长
 */
@SettingsAnnotation(storageKey = "reading_bookshelf_valid_time_config")
public interface IBookshelfValidTime extends ISettings {
    BookShelfValidTimeModel getModel();
}
