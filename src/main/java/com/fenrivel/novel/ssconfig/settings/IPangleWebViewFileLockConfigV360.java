/*
 * Declares the settings contract whose getModel yields the PangleWebViewFileLockConfig stored
 * under key pangle_webview_file_lock_config_v360.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PangleWebViewFileLockConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "pangle_webview_file_lock_config_v360")
public interface IPangleWebViewFileLockConfigV360 extends ISettings {

    PangleWebViewFileLockConfig getModel();

}
