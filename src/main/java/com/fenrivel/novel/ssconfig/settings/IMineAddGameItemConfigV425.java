/*
 * Declares the settings contract stored under mine_add_google_game_config_v425, whose value is
 * read as an EnableOnlyConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableOnlyConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "mine_add_google_game_config_v425")
public interface IMineAddGameItemConfigV425 extends ISettings {

   EnableOnlyConfig getModel();
}
