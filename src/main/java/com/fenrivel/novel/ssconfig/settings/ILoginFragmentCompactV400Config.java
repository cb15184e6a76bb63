/*
 * Declares the setting stored under "login_fragment_compact_v400"; getModel yields its parsed
 * LoginFragmentCompactConfig, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LoginFragmentCompactConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "login_fragment_compact_v400")
public interface ILoginFragmentCompactV400Config extends ISettings {

    LoginFragmentCompactConfig getModel();
}
