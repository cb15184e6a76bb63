/*
 * Binds the storage key "infinite_interact_opt" to one accessor that returns the entry as a
 * ShrinkConfig, or null when none can be read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShrinkConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "infinite_interact_opt")
public interface IInfiniteInteractOptConfig extends ISettings {

    ShrinkConfig getModel();
}
