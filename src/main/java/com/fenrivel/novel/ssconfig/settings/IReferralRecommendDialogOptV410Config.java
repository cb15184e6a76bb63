package com.fenrivel.novel.ssconfig.settings;

import lib.platform.config.sdk.settings.api.annotation.SettingsAnnotation;
import lib.novel.app.settings.model.RecommendDialogOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * getModel returns null until a parseable value is stored under this key.
 */
@SettingsAnnotation(storageKey = "referral_recommend_dialog_opt_v410")
public interface IReferralRecommendDialogOptV410Config extends ISettings {
    RecommendDialogOptConfig getModel();
}
