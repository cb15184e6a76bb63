/*
 * Declares the setting stored under reader_add_bookshelf_opt_v385, read through getModel as an
 * EnableFlagConfig4.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableFlagConfig4;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_add_bookshelf_opt_v385")
public interface IReaderAddBookshelfOptV385Config extends ISettings {
    EnableFlagConfig4 getModel();
}
