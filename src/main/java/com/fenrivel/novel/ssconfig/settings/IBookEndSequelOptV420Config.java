/*
 * Declares the book_end_sequel_opt_v420 setting, whose stored JSON getModel returns as a
 * ConfigSubtypeA.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigSubtypeA;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_end_sequel_opt_v420")
public interface IBookEndSequelOptV420Config extends ISettings {
    public ConfigSubtypeA getModel();
}
