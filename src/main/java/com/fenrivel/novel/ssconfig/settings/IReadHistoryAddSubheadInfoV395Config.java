/*
 * Declares a settings accessor bound to the read_history_add_subhead_info_v395 storage key,
 * exposing its value as a ReadHistorySubheadConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.core.settings.ssconfig.model.ReadHistorySubheadConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "read_history_add_subhead_info_v395")
public interface IReadHistoryAddSubheadInfoV395Config extends ISettings {
    ReadHistorySubheadConfig getModel();
}
