/*
 * Declares the setting at storage key vip_reward_ad_test, which callers receive as a
 * PopupConfigModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PopupConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "vip_reward_ad_test")
public interface IVipRewardAdTestConfig extends ISettings {
    PopupConfigModel getModel();
}
