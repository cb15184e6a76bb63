/*
 * Declares a settings type with storageKey ITransactionConfig, whose getTransactionConfig returns
 * a CacheSizeConfig read from key transaction_config.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.CacheSizeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ITransactionConfig")
public interface ITransactionConfig extends ISettings {
    CacheSizeConfig getTransactionConfig();
}
