/*
 * Declares the hub_disaster_tolerance_config_v430 setting; getModel returns a
 * HubDisasterToleranceConfig read from the storage key set by the annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.HubDisasterToleranceConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "hub_disaster_tolerance_config_v430")
public interface IHubDisasterToleranceConfigV430 extends ISettings {

     HubDisasterToleranceConfig getModel();
}
