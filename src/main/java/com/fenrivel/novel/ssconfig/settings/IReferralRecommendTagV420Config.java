package com.fenrivel.novel.ssconfig.settings;

import lib.platform.config.sdk.settings.api.annotation.SettingsAnnotation;
import lib.novel.app.settings.model.RecommendTagConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * getModel returns null until a parseable value is stored under this key.
 */
@SettingsAnnotation(storageKey = "referral_recommend_tag_v420")
public interface IReferralRecommendTagV420Config extends ISettings {
    RecommendTagConfig getModel();
}
