/*
 * Declares the author_speak_show_simple setting, which its implementation reads and writes as a
 * DisabledFlagConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DisabledFlagConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "author_speak_show_simple")
public interface IAuthorSpeakShowSimpleConfig extends ISettings {
    DisabledFlagConfig getModel();
}
