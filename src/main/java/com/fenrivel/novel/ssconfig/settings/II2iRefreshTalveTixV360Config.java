/*
 * Declares the one typed accessor through which callers read this entry as a ChannelConfig; a null
 * return means no parsable value was stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChannelConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Ties this interface to the "i2i_refresh_talvetix_v360" settings entry.
 */
@SettingsAnnotation(storageKey = "i2i_refresh_talvetix_v360")
public interface II2iRefreshTalveTixV360Config extends ISettings {

    ChannelConfig getModel();
}
