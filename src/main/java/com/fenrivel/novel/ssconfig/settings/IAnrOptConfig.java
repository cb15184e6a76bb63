/*
 * Declares the settings contract for storage key anr_opt, whose getConfig yields an AnrOptConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AnrOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "anr_opt"
)
public interface IAnrOptConfig extends ISettings {
   AnrOptConfig getConfig();
}
