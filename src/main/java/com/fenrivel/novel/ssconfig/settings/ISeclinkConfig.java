/*
 * Declares the setting with annotation key ISeclinkConfig, whose getSecLinkConfig returns a
 * DomainConfig parsed from stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.DomainConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey="ISeclinkConfig")
public interface ISeclinkConfig extends ISettings {
    DomainConfig getSecLinkConfig();
}
