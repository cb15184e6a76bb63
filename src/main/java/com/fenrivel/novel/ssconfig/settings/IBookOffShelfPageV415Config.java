/*
 * Declares the getModel accessor for the EnabledOnlyConfig stored under
 * "book_off_shelf_page_v415", implemented by IBookOffShelfPageV415Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnabledOnlyConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "book_off_shelf_page_v415"
)
public interface IBookOffShelfPageV415Config extends ISettings {
   EnabledOnlyConfig getModel();
}
