/*
 * Declares the book_detail_open_reader_turn_mode_v385 settings entry, whose getModel yields the
 * stored value as a GuideConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GuideConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_detail_open_reader_turn_mode_v385"
)
public interface IBookDetailOpenReaderTurnModeV385Config extends ISettings {

    GuideConfig getModel();
}
