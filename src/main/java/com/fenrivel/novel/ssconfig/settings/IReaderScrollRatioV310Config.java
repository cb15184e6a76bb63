package com.fenrivel.novel.ssconfig.settings;

import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorage;
import app.config.model.RatioConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorage(storageKey = "reader_scroll_ratio_v310")
public interface IReaderScrollRatioV310Config extends ISettings {

    /**
     * Returns null when nothing is stored or the stored JSON fails to parse.
     */
    RatioConfig getModel();

}
