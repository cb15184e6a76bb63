/*
 * Declares a setting exposed through getModel, stored under key after_chapter_reward_hub_ad_test
 * and parsed into ChapterEndRewardHubAdModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterEndRewardHubAdModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "after_chapter_reward_hub_ad_test")
public interface IChapterEndRewardHubAdConfigV395 extends ISettings {
    ChapterEndRewardHubAdModel getModel();
}
