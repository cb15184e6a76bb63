/*
 * Declares the hyphenator_v438 setting, read through getModel as an EnableSwitchConfig2 parsed
 * from its stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableSwitchConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * 连字符开关V438
 */
@SettingsAnnotation(
        storageKey = "hyphenator_v438"
)
public interface IHyphenatorV438Config extends ISettings {

    EnableSwitchConfig2 getModel();
}
