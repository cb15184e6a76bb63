/*
 * Declares the reader_download_expand_v448 setting, read through getModel as a
 * ReaderDownloadExpandConfig; the annotation names its storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReaderDownloadExpandConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_download_expand_v448")
public interface IReaderDownloadExpandV448Config extends ISettings {
    ReaderDownloadExpandConfig getModel();
}
