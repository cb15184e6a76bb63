package com.fenrivel.novel.ssconfig.settings;

import app.config4.EnableConfigModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Settings interface for EnableConfigModel; getConfig may return null.
 */
@a(
    storageKey = "model_enable_config"
)
public interface IModuleEnableConfig extends ISettings {
  EnableConfigModel getConfig();
}
