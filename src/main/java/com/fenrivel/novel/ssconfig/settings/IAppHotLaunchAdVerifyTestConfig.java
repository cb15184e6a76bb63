/*
 * Declares the setting under storage key "app_hot_launch_ad_verify_test", which getModel returns
 * as an AppHotLaunchAdVerifyTestModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppHotLaunchAdVerifyTestModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "app_hot_launch_ad_verify_test")
public interface IAppHotLaunchAdVerifyTestConfig extends ISettings {
    AppHotLaunchAdVerifyTestModel getModel();
}
