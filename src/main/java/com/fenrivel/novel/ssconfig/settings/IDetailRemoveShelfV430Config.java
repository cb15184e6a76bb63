/*
 * Declares the accessor whose getModel returns the EnableSwitchConfig3 kept under the annotated
 * storage key detail_remove_shelf_v430.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableSwitchConfig3;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "detail_remove_shelf_v430")
public interface IDetailRemoveShelfV430Config extends ISettings {
    EnableSwitchConfig3 getModel();
}
