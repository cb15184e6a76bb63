/*
 * Declares the settings contract for storage key anr_opt_v365, whose getModel yields an
 * AbConfigBaseD.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AbConfigBaseD;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "anr_opt_v365"
)
public interface IAnrOptV365Config extends ISettings {
   AbConfigBaseD getModel();
}
