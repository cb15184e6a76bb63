/*
 * Declares the setting kept under storage key me_history_v435, whose getModel returns a
 * ShowTypeConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShowTypeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "me_history_v435"
)
public interface IMeHistoryV435Config extends ISettings {

    ShowTypeConfig getModel();
}
