package com.fenrivel.novel.ssconfig.settings;

import base.infra.settings.sdk.core.api.annotation.SettingsAnnotation;
import app.config.model.BookDislikeExploreConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The storage key also names the version preferences; getModel may return null.
 */
@SettingsAnnotation(
    storageKey = "book_dislike_explore_v355"
)
public interface IBookDislikeExploreV355Config extends ISettings {

    BookDislikeExploreConfig getModel();
}
