/*
 * Declares the getter for the setting kept under unlimited_similar_book_recommend_v418, returned
 * as a SimilarBookRecommendConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SimilarBookRecommendConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "unlimited_similar_book_recommend_v418")
public interface IUnlimitedSimilarBookRecommendV418Config extends ISettings {
    SimilarBookRecommendConfig getModel();
}
