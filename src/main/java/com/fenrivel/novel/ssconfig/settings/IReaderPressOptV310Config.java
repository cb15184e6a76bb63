/*
 * Declares the reader_press_opt_v310 setting, read through getModel as a SearchEnableConfig parsed
 * from that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SearchEnableConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_press_opt_v310")
public interface IReaderPressOptV310Config extends ISettings {

    SearchEnableConfig getModel();

}
