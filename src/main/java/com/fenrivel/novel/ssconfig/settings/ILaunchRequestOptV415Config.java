/*
 * Declares the read side of the launch_request_opt_v415 setting, bound to that storage key by
 * annotation, returning a RequestListConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.RequestListConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "launch_request_opt_v415")
public interface ILaunchRequestOptV415Config extends ISettings {

    RequestListConfig getModel();
}
