/*
 * Declares whether the new immersed status bar is used, with the setting stored under the
 * common_util_settings key.
 */
package com.ss.android.common.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "common_util_settings")
public interface CommonUtilSettings extends ISettings {
    public boolean useNewImmersedStatusBar();
}
