/*
 * Binds the storage key "infinite_allow_expand_v415" to one accessor that returns the entry as a
 * SettingsHolder, or null when none can be read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SettingsHolder;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "infinite_allow_expand_v415")
public interface IInfiniteAllowExpandV415Config extends ISettings {

    SettingsHolder getModel();
}
