/*
 * Declares the book_mall_fps_385 setting, whose stored JSON getModel returns as a
 * TalveTixFpsConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TalveTixFpsConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_mall_fps_385")
public interface ITalveTixFps385Config extends ISettings {
    public TalveTixFpsConfig getModel();
}
