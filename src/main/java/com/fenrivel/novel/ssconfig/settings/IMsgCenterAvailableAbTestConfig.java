package com.fenrivel.novel.ssconfig.settings;

import app.config.model.MsgCenterAvailableAbTestModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Settings interface bound to key "msg_center_available_ab_test"; getModel may return null.
 */
@a(
    storageKey = "msg_center_available_ab_test"
)
public interface IMsgCenterAvailableAbTestConfig extends ISettings {
  MsgCenterAvailableAbTestModel getModel();
}
