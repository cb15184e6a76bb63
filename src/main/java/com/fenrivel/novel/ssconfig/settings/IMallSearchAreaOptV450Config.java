/*
 * Declares the setting kept under storage key mall_search_area_opt_v450, whose getModel returns a
 * TypeConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "mall_search_area_opt_v450"
)
public interface IMallSearchAreaOptV450Config extends ISettings {

    TypeConfig getModel();
}
