/*
 * Declares the settings contract for storage key "msg_center_available_ab_test", returning its
 * value as a MsgCenterAvailableAbTestModel through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.MsgCenterAvailableAbTestModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "msg_center_available_ab_test"
)
public interface IMsgCenterAvailableAbTestConfig extends ISettings {
  MsgCenterAvailableAbTestModel getModel();
}
