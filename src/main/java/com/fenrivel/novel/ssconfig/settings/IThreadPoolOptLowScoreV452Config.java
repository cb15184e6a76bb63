/*
 * Settings contract bound to storage key "thread_pool_opt_low_score_v452"; getModel returns the
 * stored JSON parsed as CacheSizeConfig2, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CacheSizeConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "thread_pool_opt_low_score_v452")
public interface IThreadPoolOptLowScoreV452Config extends ISettings {
    CacheSizeConfig2 getModel();
}
