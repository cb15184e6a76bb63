/*
 * Declares the getter for the dislike-recommend config, and its storageKey matches the prefix of
 * the Impl's version and token record names.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.app.config.model.AttributionBookDislikeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

@SettingsAnnotation(storageKey = "attribution_book_dislike_recommend_config")
public interface IAttributionBookDislikeRecommend extends ISettings {
    AttributionBookDislikeConfig getConfig();
}
