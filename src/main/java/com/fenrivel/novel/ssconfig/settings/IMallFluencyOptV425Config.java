/*
 * Declares the settings entry under key mall_fluency_opt_v425, which getModel returns parsed as
 * MallFluencyOptConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.MallFluencyOptConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "mall_fluency_opt_v425"
)
public interface IMallFluencyOptV425Config extends ISettings {
    MallFluencyOptConfig getModel();
}
