/*
 * Declares the settings contract for storage key "chapter_end_add_shelf_enable_v405"; getModel
 * returns the parsed ShelfEnableConfig2, or null when nothing is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShelfEnableConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_add_shelf_enable_v405")
public interface IChapterEndAddShelfEnableV405Config extends ISettings {
    ShelfEnableConfig2 getModel();
}
