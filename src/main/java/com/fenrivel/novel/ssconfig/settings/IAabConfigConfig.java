package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReloadConfig;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "aab_config")
public interface IAabConfigConfig extends ISettings {
    /**
     * Returns null when no value is stored or the stored text fails to parse.
     */
    ReloadConfig getModel();
}
