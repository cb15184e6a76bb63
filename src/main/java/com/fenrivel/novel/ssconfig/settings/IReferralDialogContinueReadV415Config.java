/*
 * Declares the settings interface for one storage key, whose getModel yields the parsed
 * AddShelfSettings or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AddShelfSettings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_dialog_continue_read_v415")
public interface IReferralDialogContinueReadV415Config extends ISettings {
    AddShelfSettings getModel();
}
