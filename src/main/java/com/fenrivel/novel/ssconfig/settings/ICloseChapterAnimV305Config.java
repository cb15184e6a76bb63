/*
 * Declares the close_chapter_anim_v305 setting; getModel returns the CloseConfig parsed from
 * storage, or null when there is none.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.CloseConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "close_chapter_anim_v305")
public interface ICloseChapterAnimV305Config extends ISettings {
  CloseConfig getModel();
}
