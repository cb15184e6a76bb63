/*
 * Declares the accessor for the fresco_optimize_config setting, which returns its parsed
 * CacheConfig model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.CacheConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "fresco_optimize_config")
public interface IFrescoOptimizeConfig extends ISettings {
    CacheConfig getConfigModel();
}
