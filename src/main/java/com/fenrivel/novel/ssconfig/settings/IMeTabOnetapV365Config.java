/*
 * Declares the setting stored under me_tab_onetap_v365, whose getModel returns a
 * DisplayLimitConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DisplayLimitConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "me_tab_onetap_v365")
public interface IMeTabOnetapV365Config extends ISettings {

    DisplayLimitConfig getModel();
}
