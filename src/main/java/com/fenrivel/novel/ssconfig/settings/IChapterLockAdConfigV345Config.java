/*
 * Declares the typed accessor whose storage key chapter_lock_ad_v345 binds getConfig to the value
 * IChapterLockAdConfigV345Config$$Impl maintains.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterLockAdConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_lock_ad_v345")
public interface IChapterLockAdConfigV345Config extends ISettings {
    ChapterLockAdConfig getConfig();
}
