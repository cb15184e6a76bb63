/*
 * Declares the setting stored under landing_page_go_detail_page_reader_switch, read through
 * getModel as a LegacyReaderConfig, which the implementation returns null when absent or
 * unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LegacyReaderConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "landing_page_go_detail_page_reader_switch")
public interface ILandingPageGoDetailPageReaderSwitchConfig extends ISettings {
    LegacyReaderConfig getModel();
}
