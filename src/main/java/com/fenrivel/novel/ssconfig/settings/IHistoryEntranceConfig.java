/*
 * Declares the single getter for the history entrance model and names the storage key its
 * implementation reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.base.settings.model.HistoryEntranceConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

/**
 * The implementation uses this same key for storage, cache, exposure marking and its version
 * record.
 */
@SettingsAnnotation(
    storageKey = "bookshelf_history_entrance_v190"
)
public interface IHistoryEntranceConfig extends ISettings {
    HistoryEntranceConfigModel getHistoryEntranceConfigModel();
}
