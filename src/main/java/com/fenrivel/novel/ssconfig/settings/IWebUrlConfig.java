/*
 * Declares a WebUrlConfig getter under storage key "IWebUrlConfig"; the implementation keeps the
 * data under "webview_url_config_v210".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.WebUrlConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "IWebUrlConfig"
)
public interface IWebUrlConfig extends ISettings {
    WebUrlConfig getWebUrlConfigModel();

}
