/*
 * Declares the setting stored under share_content_config_v290; getModel returns it parsed as a
 * ShareContentConfig by the implementing class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.ShareContentConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "share_content_config_v290")
public interface IShareContentConfig extends ISettings {
    ShareContentConfig getModel();
}
