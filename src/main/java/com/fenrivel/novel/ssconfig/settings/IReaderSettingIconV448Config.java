package com.fenrivel.novel.ssconfig.settings;

import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorage;
import app.config.model.GroupIndexConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * This key is used for the stored JSON and for the field taken from update payloads.
 */
@SettingsStorage(storageKey = "reader_setting_icon_v448")
public interface IReaderSettingIconV448Config extends ISettings {

    GroupIndexConfig getModel();

}
