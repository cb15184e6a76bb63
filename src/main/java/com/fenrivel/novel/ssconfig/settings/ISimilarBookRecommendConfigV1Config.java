/*
 * Declares the setting stored under similar_book_recommend_config_v1, whose getModel returns it
 * parsed as PageTouchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PageTouchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "similar_book_recommend_config_v1"
)
public interface ISimilarBookRecommendConfigV1Config extends ISettings {
    PageTouchConfig getModel();
}
