/*
 * Declares the settings contract for storage key "before_chapter_hub_max_test"; getModel returns
 * the parsed ChapterBeforeAdHubMaxModel, or null when none is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdHubMaxModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "before_chapter_hub_max_test")
public interface IChapterBeforeAdHubMaxConfigV445 extends ISettings {
    ChapterBeforeAdHubMaxModel getModel();
}
