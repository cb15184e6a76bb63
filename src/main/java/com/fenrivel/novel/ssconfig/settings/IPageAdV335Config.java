/*
 * Declares the page_ad_v335 setting, whose getConfig gives the parsed PageAdV335Config.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PageAdV335Config;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "page_ad_v335")
public interface IPageAdV335Config extends ISettings {
    PageAdV335Config getConfig();
}
