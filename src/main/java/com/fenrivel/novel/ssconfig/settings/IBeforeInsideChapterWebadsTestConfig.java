/*
 * Declares the accessor for the setting stored under before_inside_chapter_webads_test, which
 * IBeforeInsideChapterWebadsTestConfig$$Impl answers by parsing stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterH5AdConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "before_inside_chapter_webads_test"
)
public interface IBeforeInsideChapterWebadsTestConfig extends ISettings {
   ChapterH5AdConfigModel getModel();
}
