/*
 * Declares the settings entry under key mall_data_fetch_opt_v410, returned by getModel as a
 * DataFetchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DataFetchConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "mall_data_fetch_opt_v410"
)
public interface IMallDataFetchOptV410Config extends ISettings {
    DataFetchConfig getModel();
}
