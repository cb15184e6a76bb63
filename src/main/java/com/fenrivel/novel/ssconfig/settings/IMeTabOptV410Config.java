/*
 * Declares the setting stored under me_tab_opt_v410, whose getModel returns an EnabledFlagConfig
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnabledFlagConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "me_tab_opt_v410")
public interface IMeTabOptV410Config extends ISettings {

    EnabledFlagConfig getModel();
}
