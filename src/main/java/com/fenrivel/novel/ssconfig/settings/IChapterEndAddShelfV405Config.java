/*
 * Declares the chapter_end_add_shelf_v405 setting; its annotation names the storage key and
 * getModel returns an AddShelfShowConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AddShelfShowConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_add_shelf_v405")
public interface IChapterEndAddShelfV405Config extends ISettings {
    AddShelfShowConfig getModel();
}
