/*
 * Declares a setting read through getModel, whose JSON lives under storage key
 * chapter_end_reward_config_v395 and parses into EnableFlagConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableFlagConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_reward_config_v395")
public interface IChapterEndRewardConfigV395Config extends ISettings {
    EnableFlagConfig getModel();
}
