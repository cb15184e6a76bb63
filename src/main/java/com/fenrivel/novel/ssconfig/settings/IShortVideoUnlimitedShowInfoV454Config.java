/*
 * Declares the setting stored under shrink-unrelated key short_video_unlimited_show_info_v454;
 * getModel returns it parsed as TypeConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TypeConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "short_video_unlimited_show_info_v454"
)
public interface IShortVideoUnlimitedShowInfoV454Config extends ISettings {
    TypeConfig2 getModel();
}
