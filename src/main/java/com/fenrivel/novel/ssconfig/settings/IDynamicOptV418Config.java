/*
 * Declares the settings contract whose getModel returns the ReaderFeatureSwitch stored under
 * annotated key dynamic_opt_v418.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderFeatureSwitch;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "dynamic_opt_v418")
public interface IDynamicOptV418Config extends ISettings {
    ReaderFeatureSwitch getModel();
}
