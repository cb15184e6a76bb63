/*
 * Declares the reader_tag_soup_opt_v340 setting, read through getModel as a ConfigItemB parsed
 * from that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigItemB;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_tag_soup_opt_v340")
public interface IReaderTagSoupOptV340Config extends ISettings {

    ConfigItemB getModel();

}
