package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SaveCacheConfig;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Must equal the key literal that the $$Impl class reads and writes.
 */
@a(storageKey = "series_watching_task_config")
public interface ISeriesWatchingTaskConfigConfig extends ISettings {
    SaveCacheConfig getModel();
}
