/*
 * Settings contract bound to storage key "thread_pool_opt_high_score_v452"; getModel returns the
 * stored JSON parsed as ReaderCacheSizeConfig, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderCacheSizeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "thread_pool_opt_high_score_v452")
public interface IThreadPoolOptHighScoreV452Config extends ISettings {
    ReaderCacheSizeConfig getModel();
}
