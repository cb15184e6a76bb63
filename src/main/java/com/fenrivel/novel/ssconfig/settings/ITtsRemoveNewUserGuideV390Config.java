/*
 * Declares the tts_remove_new_user_guide_v390 setting, bound to that storage key, with getModel
 * returning it as an IntegerConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.IntegerConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "tts_remove_new_user_guide_v390")
public interface ITtsRemoveNewUserGuideV390Config extends ISettings {
  IntegerConfig getModel();
}
