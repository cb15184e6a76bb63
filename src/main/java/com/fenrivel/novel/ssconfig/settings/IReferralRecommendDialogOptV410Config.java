/*
 * Declares the typed accessor for the ReferralRecommendDialogOptConfig setting kept under
 * "referral_recommend_dialog_opt_v410".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.core.settings.ssconfig.model.ReferralRecommendDialogOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_recommend_dialog_opt_v410")
public interface IReferralRecommendDialogOptV410Config extends ISettings {
    /**
     * Yields null when the stored string is absent or fails to parse.
     */
    ReferralRecommendDialogOptConfig getModel();
}
