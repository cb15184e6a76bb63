/*
 * Declares the settings contract tied to storage key "lock_chapter_improve_test", returning its
 * value as a MutiChapterLockModel through getConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.MutiChapterLockModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "lock_chapter_improve_test"
)
public interface IMutiChapterLockAdConfigV430 extends ISettings {
  MutiChapterLockModel getConfig();
}
