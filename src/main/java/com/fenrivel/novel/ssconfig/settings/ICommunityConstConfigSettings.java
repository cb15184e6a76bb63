/*
 * Declares the settings contract whose single getter yields the CommunityConstConfig kept under
 * the community_v170 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.CommunityConstConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "community_v170"
)
public interface ICommunityConstConfigSettings extends ISettings {
    CommunityConstConfig getCommunityConstConfig();
}
