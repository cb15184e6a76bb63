/*
 * Declares the accessor whose getModel returns the ReadingTimeConfig kept under the annotated
 * storage key detail_download_expand_v454.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReadingTimeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "detail_download_expand_v454")
public interface IDetailDownloadExpandV454Config extends ISettings {
    ReadingTimeConfig getModel();
}
