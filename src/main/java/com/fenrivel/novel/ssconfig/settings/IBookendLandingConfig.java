/*
 * Declares the settings interface whose getTtsConfigModel returns the BookendLandingModel stored
 * under key book_end_landing_v210.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import com.reader.app.config.model.BookendLandingModel;

@SettingsAnnotation(storageKey = "book_end_landing_v210")
public interface IBookendLandingConfig extends ISettings {
    BookendLandingModel getTtsConfigModel();
}
