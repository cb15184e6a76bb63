package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PreloadSizeConfig;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The implementation reads and writes storage under this same key string.
 */
@a(storageKey = "audio_history_preload_size")
public interface IAudioHistoryPreloadSizeConfig extends ISettings {
    PreloadSizeConfig getModel();
}
