/*
 * Declares the settings contract stored under mine_list_v440, read as a SwitchConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SwitchConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "mine_list_v440")
public interface IMineListV440Config extends ISettings {

   SwitchConfig2 getModel();
}
