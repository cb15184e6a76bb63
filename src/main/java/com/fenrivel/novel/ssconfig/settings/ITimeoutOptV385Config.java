/*
 * Declares a settings type under storage key timeout_opt_v385, whose getModel returns a
 * TimeoutOptConfig from the matching $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TimeoutOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "timeout_opt_v385")
public interface ITimeoutOptV385Config extends ISettings {
    TimeoutOptConfig getModel();
}
