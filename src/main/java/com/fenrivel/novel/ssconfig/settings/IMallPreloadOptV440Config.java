/*
 * Declares the setting kept under storage key mall_preload_opt_v440, whose getModel returns the
 * parsed SettingsHolderAlt or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SettingsHolderAlt;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "mall_preload_opt_v440"
)
public interface IMallPreloadOptV440Config extends ISettings {

    SettingsHolderAlt getModel();
}
