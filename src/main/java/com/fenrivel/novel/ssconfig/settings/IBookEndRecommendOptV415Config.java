/*
 * Declares the book_end_recommend_opt_v415 setting, whose stored JSON getModel returns as a
 * FeatureEnableConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_end_recommend_opt_v415")
public interface IBookEndRecommendOptV415Config extends ISettings {
    public FeatureEnableConfig getModel();
}
