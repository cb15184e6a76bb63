/*
 * Declares the hyph_genre_v445 setting, read through getModel as a ReaderSwitchConfig parsed from
 * its stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderSwitchConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * 题材 连字符开关V445
 */
@SettingsAnnotation(
        storageKey = "hyph_genre_v445"
)
public interface IHyphGenreV445Config extends ISettings {

    ReaderSwitchConfig getModel();
}
