/*
 * Declares the accessor for the setting saved under book_cover_level_config, read as a
 * BookCoverConfigModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.novel.settings.model.cover.BookCoverConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_cover_level_config")
public interface IBookCoverConfig extends ISettings
{
    BookCoverConfigModel getConfigModel();
}
