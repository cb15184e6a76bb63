/*
 * Declares the settings contract whose getModel returns the EmptyAbConfig stored under the
 * annotation's storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EmptyAbConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "search_no_network_opt_v405")
public interface ISearchNoNetworkOptV405Config extends ISettings {
    EmptyAbConfig getModel();
}
