/*
 * Declares a settings type under storage key thread_pool_opt_v452, whose getModel supplies a
 * PreloadCacheConfig built by the matching $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PreloadCacheConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "thread_pool_opt_v452")
public interface IThreadPoolOptV452Config extends ISettings {
    PreloadCacheConfig getModel();
}
