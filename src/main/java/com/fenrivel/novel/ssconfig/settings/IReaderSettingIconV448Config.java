/*
 * Declares the reader_setting_icon_v448 setting, read through getModel as a GroupIndexConfig
 * parsed from that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GroupIndexConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_setting_icon_v448")
public interface IReaderSettingIconV448Config extends ISettings {

    GroupIndexConfig getModel();

}
