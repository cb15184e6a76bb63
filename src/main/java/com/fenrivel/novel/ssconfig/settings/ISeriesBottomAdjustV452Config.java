package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableConfig;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Must equal the key literal that the $$Impl class reads and writes.
 */
@a(storageKey = "series_bottom_adjust_v452")
public interface ISeriesBottomAdjustV452Config extends ISettings {
    EnableConfig getModel();
}
