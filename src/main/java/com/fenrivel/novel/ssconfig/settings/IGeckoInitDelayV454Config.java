/*
 * Declares the accessor for the gecko_init_delay_v454 setting, which returns its parsed
 * EnableFlagConfig2 model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableFlagConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "gecko_init_delay_v454")
public interface IGeckoInitDelayV454Config extends ISettings {
    EnableFlagConfig2 getModel();
}
