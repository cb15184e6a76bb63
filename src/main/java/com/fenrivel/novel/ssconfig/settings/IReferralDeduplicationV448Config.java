/*
 * Declares the settings interface for one storage key, returning the parsed BookShelfSettings or
 * null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BookShelfSettings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_deduplication_V448")
public interface IReferralDeduplicationV448Config extends ISettings {
    BookShelfSettings getModel();
}
