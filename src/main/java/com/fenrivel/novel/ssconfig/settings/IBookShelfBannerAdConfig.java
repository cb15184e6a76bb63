/*
 * Declares the typed accessor for the BookShelfBannerAdModel setting kept under the
 * book_shelf_banner_ad_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BookShelfBannerAdModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_shelf_banner_ad_test"
)
public interface IBookShelfBannerAdConfig extends ISettings {
    BookShelfBannerAdModel getModel();
}
