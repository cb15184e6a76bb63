/*
 * Settings contract whose getModel returns the CdnImageConfig stored under cdn_config_v415.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.CdnImageConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "cdn_config_v415")
public interface ICdnConfigV415Config extends ISettings {
    CdnImageConfig getModel();
}
