package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.app.config.model.BookDownloadConfig;
import lib.common.settings.core.runtime.api.annotation.StorageKeyAnnotation;

/**
 * This key stores the value and also prefixes its version record.
 */
@StorageKeyAnnotation(storageKey = "book_download_v190")
public interface IBookDownloadConfig extends ISettings {
    BookDownloadConfig getConfig();
}
