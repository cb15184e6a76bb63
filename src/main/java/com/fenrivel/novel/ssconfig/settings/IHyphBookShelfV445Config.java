/*
 * Declares the hyph_book_shelf_v445 setting, read through getModel as a ChapterEnableModel parsed
 * from its stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterEnableModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * 书架页面 连字符开关V445
 */
@SettingsAnnotation(
        storageKey = "hyph_book_shelf_v445"
)
public interface IHyphBookShelfV445Config extends ISettings {

    ChapterEnableModel getModel();
}
