/*
 * Declares the settings contract whose getModel returns the AdConfigV320Model stored under
 * "ad_config_v320".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AdConfigV320Model;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ad_config_v320")
public interface IAdConfigV320Config extends ISettings {
    AdConfigV320Model getModel();
}
