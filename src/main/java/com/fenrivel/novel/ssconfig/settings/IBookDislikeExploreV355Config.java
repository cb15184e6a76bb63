/*
 * Declares the book_dislike_explore_v355 settings entry, whose getModel yields the stored value as
 * a BookDislikeExploreConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BookDislikeExploreConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_dislike_explore_v355"
)
public interface IBookDislikeExploreV355Config extends ISettings {

    BookDislikeExploreConfig getModel();
}
