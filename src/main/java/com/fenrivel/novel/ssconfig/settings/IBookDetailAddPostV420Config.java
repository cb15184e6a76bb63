/*
 * Declares the accessor for the book_detail_add_post_v420 setting, returned as an AdSwitchConfig
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AdSwitchConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_detail_add_post_v420")
public interface IBookDetailAddPostV420Config extends ISettings{
    AdSwitchConfig getModel();
}
