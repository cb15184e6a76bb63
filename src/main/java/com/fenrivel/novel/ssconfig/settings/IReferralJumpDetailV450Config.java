/*
 * Declares the typed accessor for the ConfigOptionD setting stored under
 * "referral_dialog_jump_detail_V450".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigOptionD;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_dialog_jump_detail_V450")
public interface IReferralJumpDetailV450Config extends ISettings {
    /**
     * Can return null when nothing parsable is stored.
     */
    ConfigOptionD getModel();
}
