/*
 * Declares the hub_ad_retry_config_v385 setting; getModel yields a HubAdRetryConfigModel read from
 * the storage key the annotation names.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.HubAdRetryConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "hub_ad_retry_config_v385")
public interface IHubAdRetryConfigV385 extends ISettings {

     HubAdRetryConfigModel getModel();
}
