/*
 * Declares the setting bound to storage key "apm_downgrade_config"; getModel returns it as a
 * DowngradeConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DowngradeConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "apm_downgrade_config")
public interface IApmDowngradeConfigConfig extends ISettings {
    DowngradeConfig2 getModel();
}
