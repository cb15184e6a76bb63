/*
 * Declares the settings interface for one storage key, returning the parsed ConfigOptionB or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigOptionB;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_dialog_mix_show_v415")
public interface IReferralDialogMixShowV415Config extends ISettings {
    ConfigOptionB getModel();
}
