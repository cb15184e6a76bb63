/*
 * Declares the setting stored under me_tab_onetap_v365's sibling key me_page_onetap_v400, whose
 * getModel returns an EnabledConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnabledConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "me_page_onetap_v400")
public interface IMePageOnetapV400Config extends ISettings {

    EnabledConfig getModel();
}
