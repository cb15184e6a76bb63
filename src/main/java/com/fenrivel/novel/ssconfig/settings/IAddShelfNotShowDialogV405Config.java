/*
 * Declares the settings contract for add_shelf_not_show_dialog_v405; its implementation returns
 * the parsed model, or null if unavailable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnabledByDefaultConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "add_shelf_not_show_dialog_v405")
public interface IAddShelfNotShowDialogV405Config extends ISettings {
    EnabledByDefaultConfig getModel();
}
