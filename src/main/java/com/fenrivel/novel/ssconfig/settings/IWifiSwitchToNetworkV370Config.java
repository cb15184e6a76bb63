/*
 * Declares the one setting read from the wifi_switch_to_network storage key and returned as a
 * VideoAutoSwitchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.VideoAutoSwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "wifi_switch_to_network")
public interface IWifiSwitchToNetworkV370Config extends ISettings {

    VideoAutoSwitchConfig getModel();

}
