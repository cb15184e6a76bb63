/*
 * Declares the accessor for the setting saved under bitmap_oom_uncaught_extend_v450, read as a
 * FeatureSwitchConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureSwitchConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bitmap_oom_uncaught_extend_v450")
public interface IBitmapOomUncaughtExtendV450Config extends ISettings{
    FeatureSwitchConfig getModel();
}
