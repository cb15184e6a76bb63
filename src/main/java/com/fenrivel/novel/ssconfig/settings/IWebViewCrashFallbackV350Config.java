/*
 * Declares the single setting read from the webview_crash_fallback_v350 storage key and returned
 * as a ReaderDefaultConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReaderDefaultConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "webview_crash_fallback_v350")
public interface IWebViewCrashFallbackV350Config extends ISettings {

    ReaderDefaultConfig getModel();

}
