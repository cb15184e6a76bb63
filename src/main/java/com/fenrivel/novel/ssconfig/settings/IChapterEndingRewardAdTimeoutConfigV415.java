/*
 * Declares the settings contract whose getModel yields the ChapterEndingAdLoadTimeModel kept under
 * the after_chapter_reward_ad_load_time_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterEndingAdLoadTimeModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "after_chapter_reward_ad_load_time_test")
public interface IChapterEndingRewardAdTimeoutConfigV415 extends ISettings {

    ChapterEndingAdLoadTimeModel getModel();
}
