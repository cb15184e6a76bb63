/*
 * Declares the typed accessor for the setting at storage key "bookshelf_tab_anchor_v454", returned
 * as a ReaderSlideConfigModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderSlideConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bookshelf_tab_anchor_v454")
public interface IBookshelfTabAnchorV454Config extends ISettings {

	public ReaderSlideConfigModel getModel();

}
