/*
 * Declares the settings contract exposing the GroupConfig stored under key play_from_word_v425.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "play_from_word_v425")
public interface IPlayFromWordV425Config extends ISettings {

    GroupConfig getModel();
}
