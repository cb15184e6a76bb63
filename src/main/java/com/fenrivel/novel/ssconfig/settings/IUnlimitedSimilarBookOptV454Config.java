/*
 * Declares the getter for the setting stored under unlimited_similar_book_opt_v454, returned as a
 * TypeConfig4.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TypeConfig4;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "unlimited_similar_book_opt_v454")
public interface IUnlimitedSimilarBookOptV454Config extends ISettings {
    TypeConfig4 getModel();
}
