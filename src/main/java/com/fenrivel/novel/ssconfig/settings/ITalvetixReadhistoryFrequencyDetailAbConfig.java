/*
 * Declares the typed accessor for the setting at storage key
 * "talvetix_readhistory_frequency_detail_ab", returned as an IsEnableConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IsEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "talvetix_readhistory_frequency_detail_ab")
public interface ITalvetixReadhistoryFrequencyDetailAbConfig extends ISettings {

	public IsEnableConfig getModel();

}
