/*
 * Declares the accessor for the "exit_dialog_v390" setting, which the matching $$Impl class reads
 * from the storage key named in the annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DiffDailyConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "exit_dialog_v390")
public interface IExitDialogV390Config extends ISettings {

  DiffDailyConfig getModel();
}
