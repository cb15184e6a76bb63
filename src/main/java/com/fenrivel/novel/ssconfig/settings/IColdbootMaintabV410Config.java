/*
 * Declares the coldboot_maintab_v410 setting; getModel gives the stored ToggleConfig2, or null if
 * absent or unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ToggleConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "coldboot_maintab_v410")
public interface IColdbootMaintabV410Config extends ISettings {
  ToggleConfig2 getModel();
}
