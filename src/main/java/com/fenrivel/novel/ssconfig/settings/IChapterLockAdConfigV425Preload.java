/*
 * Declares the typed accessor whose storage key lock_chapter_preload_timeout_ab links getConfig to
 * the value IChapterLockAdConfigV425Preload$$Impl maintains.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LockChapterPreloadTimeoutAb;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "lock_chapter_preload_timeout_ab")
public interface IChapterLockAdConfigV425Preload extends ISettings {
    LockChapterPreloadTimeoutAb getConfig();
}
