/*
 * Declares the setting kept under storage key mall_trending_card_read_style, whose getModel
 * returns a ReadStyleConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReadStyleConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "mall_trending_card_read_style"
)
public interface IMallTrendingCardReadStyleConfig extends ISettings {

    ReadStyleConfig getModel();
}
