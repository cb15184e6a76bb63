/*
 * Declares the setting stored under "low_user_lt_promote_test"; getModel yields its parsed
 * LowUserLtPromoteTestModel, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LowUserLtPromoteTestModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "low_user_lt_promote_test")
public interface ILowUserLtPromoteTestConfig extends ISettings {

    LowUserLtPromoteTestModel getModel();
}
