/*
 * Declares the read side of the launch_request_opt_abtest_v415 setting, tied to that storage key
 * by annotation, returning an EnableFlagConfig3.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableFlagConfig3;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "launch_request_opt_abtest_v415")
public interface ILaunchRequestOptAbtestV415Config extends ISettings {

    EnableFlagConfig3 getModel();
}
