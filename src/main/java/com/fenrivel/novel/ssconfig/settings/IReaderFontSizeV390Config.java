package com.fenrivel.novel.ssconfig.settings;

import app.platform.settings.sdk.config.api.annotation.StoredSettings;
import app.feature.core.config.model.ReaderFontSizeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@StoredSettings(storageKey = "reader_font_size_v390")
public interface IReaderFontSizeV390Config extends ISettings {
    /**
     * Returns null when nothing is stored or the stored JSON fails to parse.
     */
    ReaderFontSizeConfig getModel();
}
