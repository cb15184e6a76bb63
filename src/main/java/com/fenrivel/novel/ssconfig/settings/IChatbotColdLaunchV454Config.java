/*
 * Settings contract bound to storage key chatbot_cold_launch_v454, whose getModel yields that
 * value as a DisabledFeatureConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DisabledFeatureConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chatbot_cold_launch_v454")
public interface IChatbotColdLaunchV454Config extends ISettings {
    DisabledFeatureConfig getModel();
}
