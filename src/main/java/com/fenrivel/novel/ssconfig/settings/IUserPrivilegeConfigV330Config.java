/*
 * Declares the setting read from storage key userprivilege_config_v330, which callers receive as a
 * DisabledSwitchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.DisabledSwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "userprivilege_config_v330")
public interface IUserPrivilegeConfigV330Config extends ISettings {
    DisabledSwitchConfig getModel();
}
