/*
 * Declares the settings contract whose getter yields the log dispatch config, persisted under the
 * EventConfig_Settings storage key.
 */
package com.ss.android.article.base.app;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.news.biz.log.config.model.LogV1V3Config;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "EventConfig_Settings")
public interface LogV1V3Settings extends ISettings {
    public LogV1V3Config getLogV1V3Settings();
}
