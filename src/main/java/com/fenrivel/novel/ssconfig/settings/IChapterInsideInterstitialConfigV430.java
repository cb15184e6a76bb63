/*
 * Declares the typed accessor whose storage key inside_chapter_insert_test links getModel to the
 * string IChapterInsideInterstitialConfigV430$$Impl manages.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterInsideInterstitialModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "inside_chapter_insert_test")
public interface IChapterInsideInterstitialConfigV430 extends ISettings {
    ChapterInsideInterstitialModel getModel();
}
