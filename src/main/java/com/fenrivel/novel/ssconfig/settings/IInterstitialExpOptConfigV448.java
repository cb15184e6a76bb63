/*
 * Settings interface giving the InterstitialExpOptConfig kept under storage key
 * "interstitial_experience_opt_v448", which its implementation reads and updates.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.InterstitialExpOptConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "interstitial_experience_opt_v448")
public interface IInterstitialExpOptConfigV448 extends ISettings {
    InterstitialExpOptConfig getModel();
}
