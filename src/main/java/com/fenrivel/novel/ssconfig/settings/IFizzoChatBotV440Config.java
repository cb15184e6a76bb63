/*
 * Declares the getter for the "fizzo_chat_bot_v440" setting, whose storage key the annotation
 * names for the $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionA;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "fizzo_chat_bot_v440")
public interface IFizzoChatBotV440Config extends ISettings {

  ConfigOptionA getModel();
}
