/*
 * Declares the read side of the launch_ad_close_v415 setting, bound to that storage key by
 * annotation, returning a DisabledToggleConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DisabledToggleConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "launch_ad_close_v415")
public interface ILaunchAdCloseV415Config extends ISettings {

    DisabledToggleConfig getModel();
}
