/*
 * Declares the settings contract whose one EnableFlagConfigAlt model lives under storage key
 * "mylist_filter_v435", the key its implementation reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableFlagConfigAlt;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "mylist_filter_v435")
public interface IMylistFilterV435Config extends ISettings {
    EnableFlagConfigAlt getModel();
}
