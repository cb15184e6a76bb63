/*
 * Declares the typed accessor for red badge settings. Its storage key names the markers, while the
 * implementation reads the desktop_red_badge_args field.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.RedBadgeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "IRedBadgeArgsSettings")
public interface IRedBadgeArgsSettings extends ISettings {

    RedBadgeConfig getRedBadgeConfigModel();
}
