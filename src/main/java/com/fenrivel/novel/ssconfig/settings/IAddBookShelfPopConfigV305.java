/*
 * Declares the settings contract bound to storage key exit_reader_addbookshelf_v305; its
 * implementation returns the parsed model, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AddBookShelfPopConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "exit_reader_addbookshelf_v305")
public interface IAddBookShelfPopConfigV305 extends ISettings {
    AddBookShelfPopConfig getConfig();
}
