/*
 * Declares the setting stored under "vip_subscribe_verify_test" as a typed VipSubscribeVerifyTest
 * getter; updating comes through ISettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.VipSubscribeVerifyTest;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "vip_subscribe_verify_test"
)
public interface IVipSubscribeVerifyTestConfig extends ISettings {
    VipSubscribeVerifyTest getModel();

}
