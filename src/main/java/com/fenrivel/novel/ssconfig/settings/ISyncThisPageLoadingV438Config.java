/*
 * Settings contract bound to storage key "sync_this_page_loading_v438"; getModel returns the
 * stored JSON parsed as AbConfigBaseC, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AbConfigBaseC;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "sync_this_page_loading_v438")
public interface ISyncThisPageLoadingV438Config extends ISettings {
    AbConfigBaseC getModel();
}
