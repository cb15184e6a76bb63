/*
 * Declares the download-config getter that IBookDownloadConfig$$Impl serves from storage under
 * this storageKey.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import reader.app.settings.model.BookDownloadConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

@SettingsAnnotation(storageKey = "book_download_v190")
public interface IBookDownloadConfig extends ISettings {
    BookDownloadConfig getConfig();
}
