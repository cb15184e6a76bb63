package com.fenrivel.novel.ssconfig.settings;

import lib.novel.core.settings.model.BookEndSequelConfig;
import lib.platform.settings.base.client.api.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The impl reads and writes storage under this same key; keep them matched.
 */
@SettingsAnnotation(storageKey = "book_end_sequel_opt_v420")
public interface IBookEndSequelOptV420Config extends ISettings {
    public BookEndSequelConfig getModel();
}
