/*
 * Binds the storage key "i2i_deboost_ab" to one accessor that returns the entry as a
 * RefreshTimingConfig, or null when none can be read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.RefreshTimingConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "i2i_deboost_ab")
public interface II2iDeboostAbConfig extends ISettings {

    RefreshTimingConfig getModel();
}
