/*
 * Declares the settings contract whose getModel returns the GroupConfig5 stored under the
 * annotation's storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig5;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "search_opt_v435")
public interface ISearchOptV435Config extends ISettings {
    GroupConfig5 getModel();
}
