/*
 * Declares the setting stored under "reader_main_thread_opt_v454", read as a
 * ReaderMainThreadConfig through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReaderMainThreadConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_main_thread_opt_v454")
public interface IReaderMainThreadOptV454Config extends ISettings {
    ReaderMainThreadConfig getModel();
}
