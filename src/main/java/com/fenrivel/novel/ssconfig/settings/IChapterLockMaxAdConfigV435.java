/*
 * Settings contract bound to storage key lock_chapter_max_test, whose getModel yields that value
 * as a ChapterLockMaxAdConfig435Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterLockMaxAdConfig435Model;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "lock_chapter_max_test")
public interface IChapterLockMaxAdConfigV435 extends ISettings {
    ChapterLockMaxAdConfig435Model getModel();
}
