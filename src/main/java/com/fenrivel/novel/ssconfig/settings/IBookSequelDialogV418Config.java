/*
 * Declares the getModel accessor for the EmptyAdConfig stored under "book_sequel_dialog_v418",
 * implemented by IBookSequelDialogV418Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EmptyAdConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "book_sequel_dialog_v418"
)
public interface IBookSequelDialogV418Config extends ISettings {
   EmptyAdConfig getModel();
}
