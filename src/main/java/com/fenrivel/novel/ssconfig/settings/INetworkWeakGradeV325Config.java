/*
 * Declares the settings contract bound to the network_weakgrade_v325_settings storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GradeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "network_weakgrade_v325_settings"
)
public interface INetworkWeakGradeV325Config extends ISettings {
    /**
     * In the shown implementation, this returns null when nothing valid is stored.
     */
    GradeConfig getModel();
}
