/*
 * Declares the setting stored under me_tab_opt_v425, whose getModel returns a FeatureToggleConfig2
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureToggleConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "me_tab_opt_v425")
public interface IMeTabOptV425Config extends ISettings {

    FeatureToggleConfig2 getModel();
}
