/*
 * Declares the "web_ads_timeout" setting as a WebViewTimeoutConfig getter; updating comes through
 * ISettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.WebViewTimeoutConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "web_ads_timeout"
)
public interface IWebAdsTimeoutConfig extends ISettings {
    WebViewTimeoutConfig getModel();

}
