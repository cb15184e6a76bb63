/*
 * Declares the getModel accessor for the TypeOnlyConfig stored under
 * "book_off_shelf_page_recommend_v415", implemented by IBookOffShelfPageRecommendV415Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeOnlyConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "book_off_shelf_page_recommend_v415"
)
public interface IBookOffShelfPageRecommendV415Config extends ISettings {
   TypeOnlyConfig getModel();
}
