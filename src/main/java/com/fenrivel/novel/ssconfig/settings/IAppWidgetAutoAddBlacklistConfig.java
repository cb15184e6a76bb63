/*
 * Settings group with one ProfileSettingsViewModel, kept as JSON under the annotated key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.novel.base.settings.model.ProfileSettingsViewModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * An update rewrites this key only when its JSON contains it, then drops the cached object.
 */
@SettingsAnnotation(storageKey = "app_widget_auto_add_blacklist")
public interface IAppWidgetAutoAddBlacklistConfig extends ISettings {
      ProfileSettingsViewModel getModel();
}
