/*
 * Declares one accessor for the AbConfigModel and binds the interface to the
 * continue_read_dialog_v355 storage key through its annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AbConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "continue_read_dialog_v355")
public interface IContinueReadDialogV355Config extends ISettings {

  AbConfigModel getModel();
}
