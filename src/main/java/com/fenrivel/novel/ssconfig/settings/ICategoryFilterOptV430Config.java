/*
 * Settings contract whose getModel returns the ReservedAbConfigOne stored under the
 * category_filter_opt_v430 key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReservedAbConfigOne;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "category_filter_opt_v430")
public interface ICategoryFilterOptV430Config extends ISettings {
    ReservedAbConfigOne getModel();
}
