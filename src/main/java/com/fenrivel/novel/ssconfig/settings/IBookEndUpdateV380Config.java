/*
 * Declares the book_end_update_v380 setting, whose stored JSON getModel returns as a
 * ChapterEnableConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_end_update_v380")
public interface IBookEndUpdateV380Config extends ISettings {
    public ChapterEnableConfig getModel();
}
