/*
 * Declares the settings contract stored under mine_history_count_v452, read as a
 * HistorySizeConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.HistorySizeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "mine_history_count_v452")
public interface IMineHistoryCountV452Config extends ISettings {

   HistorySizeConfig getModel();
}
