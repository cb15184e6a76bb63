package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderFeatureSwitch;
import app.base.sdk.common.settings.core.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Null when the value is absent or does not parse.
 */
@SettingsAnnotation(storageKey = "dynamic_opt_v418")
public interface IDynamicOptV418Config extends ISettings {
    ReaderFeatureSwitch getModel();
}
