/*
 * Declares the setting stored under launch_ad_close_in_score_low_7_v438, returned by getModel as a
 * FeatureToggleConfig3, or null when missing.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.FeatureToggleConfig3;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "launch_ad_close_in_score_low_7_v438")
public interface ILaunchAdCloseInScoreLow7V438Config extends ISettings {
    FeatureToggleConfig3 getModel();
}
