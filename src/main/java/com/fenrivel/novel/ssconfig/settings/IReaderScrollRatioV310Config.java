/*
 * Declares the reader_scroll_ratio_v310 setting, read through getModel as a RatioConfig parsed
 * from that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.RatioConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_scroll_ratio_v310")
public interface IReaderScrollRatioV310Config extends ISettings {

    RatioConfig getModel();

}
