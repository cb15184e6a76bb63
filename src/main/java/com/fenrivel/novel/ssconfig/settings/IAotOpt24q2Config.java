/*
 * Declares the setting read from storage key "aot_opt_24q2", which getModel returns as a
 * DelayRetryConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DelayRetryConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "aot_opt_24q2")
public interface IAotOpt24q2Config extends ISettings {
    DelayRetryConfig getModel();
}
