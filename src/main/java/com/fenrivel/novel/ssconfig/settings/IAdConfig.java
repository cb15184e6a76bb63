/*
 * Declares the single getter that IAdConfig$$Impl serves from storage under this same storageKey.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.app.config.model.AdConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

@SettingsAnnotation(storageKey = "read_book_show_ad_v110")
public interface IAdConfig extends ISettings{
    AdConfig getAdConfig();
}
