/*
 * Declares the typed accessor for the setting stored under "bookshelf_filter_anchor_v420", read
 * back as an EnableModel2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableModel2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bookshelf_filter_anchor_v420")
public interface IBookshelfFilterAnchorV420Config extends ISettings {

	public EnableModel2 getModel();

}
