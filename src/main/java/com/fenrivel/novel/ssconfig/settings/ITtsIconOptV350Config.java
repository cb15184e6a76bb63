/*
 * Declares the tts_icon_opt_v350 setting, bound to that storage key, with getModel returning it as
 * a GroupHolder.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GroupHolder;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "tts_icon_opt_v350")
public interface ITtsIconOptV350Config extends ISettings {
  GroupHolder getModel();
}
