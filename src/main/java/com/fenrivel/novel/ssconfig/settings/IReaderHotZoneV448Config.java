package com.fenrivel.novel.ssconfig.settings;

import app.platform.settings.sdk.config.api.annotation.StoredSettings;
import app.feature.core.config.model.ReaderHotZoneConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@StoredSettings(storageKey = "reader_hot_zone_v448")
public interface IReaderHotZoneV448Config extends ISettings {
    /**
     * Returns null when nothing is stored or the stored JSON fails to parse.
     */
    ReaderHotZoneConfig getModel();
}
