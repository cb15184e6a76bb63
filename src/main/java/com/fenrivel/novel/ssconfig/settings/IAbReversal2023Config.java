package com.fenrivel.novel.ssconfig.settings;

import app.config.model.OptEnableConfig;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "ab_reversal_2023")
public interface IAbReversal2023Config extends ISettings {
    /**
     * Returns null when no value is stored or the stored text fails to parse.
     */
    OptEnableConfig getModel();
}
