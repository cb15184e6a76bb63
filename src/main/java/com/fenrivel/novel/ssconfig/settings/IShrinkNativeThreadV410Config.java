/*
 * Declares the setting stored under shrink_native_thread_v410, which getModel returns parsed as
 * SizeConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SizeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "shrink_native_thread_v410"
)
public interface IShrinkNativeThreadV410Config extends ISettings {
    SizeConfig getModel();
}
