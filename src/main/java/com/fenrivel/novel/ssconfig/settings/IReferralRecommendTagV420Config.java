/*
 * Declares the typed accessor for the ReferralRecommendTagConfig setting under storage key
 * "referral_recommend_tag_v420".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.core.settings.ssconfig.model.ReferralRecommendTagConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_recommend_tag_v420")
public interface IReferralRecommendTagV420Config extends ISettings {
    /**
     * Returns null if nothing parsable is stored.
     */
    ReferralRecommendTagConfig getModel();
}
