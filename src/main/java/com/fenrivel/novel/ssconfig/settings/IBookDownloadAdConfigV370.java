/*
 * Declares the book_download_reward_ad_test settings entry, whose getModel yields the stored value
 * as a BookDownloadAdModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BookDownloadAdModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_download_reward_ad_test"
)
public interface IBookDownloadAdConfigV370 extends ISettings {

    BookDownloadAdModel getModel();
}
