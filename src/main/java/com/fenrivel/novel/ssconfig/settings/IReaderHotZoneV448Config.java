/*
 * Declares the reader_hot_zone_v448 setting, read through getModel as a GroupConfig6; the
 * annotation names its storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GroupConfig6;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_hot_zone_v448")
public interface IReaderHotZoneV448Config extends ISettings {
    GroupConfig6 getModel();
}
