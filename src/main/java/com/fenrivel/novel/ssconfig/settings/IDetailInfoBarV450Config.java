/*
 * Declares the accessor whose getModel returns the BookScoreDisplayConfig kept under the annotated
 * key detail_info_bar_v450.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BookScoreDisplayConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "detail_info_bar_v450")
public interface IDetailInfoBarV450Config extends ISettings {
    BookScoreDisplayConfig getModel();
}
