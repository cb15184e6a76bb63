/*
 * Declares the settings interface for one storage key, whose getModel returns the parsed
 * TertiaryReaderConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TertiaryReaderConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "referral_dailog_go_detail_page_reader_switch")
public interface IReferralDailogGoDetailPageReaderSwitchConfig extends ISettings {
    TertiaryReaderConfig getModel();
}
