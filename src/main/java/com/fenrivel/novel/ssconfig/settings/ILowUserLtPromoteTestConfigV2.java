/*
 * Declares the settings entry under key low_user_lt_promote_test_v2, which getModel returns parsed
 * as LowUserLtPromoteTestModelV2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.LowUserLtPromoteTestModelV2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "low_user_lt_promote_test_v2"
)
public interface ILowUserLtPromoteTestConfigV2 extends ISettings {
    LowUserLtPromoteTestModelV2 getModel();
}
