/*
 * Declares the setting whose getModel returns the parsed ShowCardConfig, or null when it is absent
 * or unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShowCardConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "talvetix_post_cell")
public interface ITalvetixPostCellConfig extends ISettings {

    ShowCardConfig getModel();
}
