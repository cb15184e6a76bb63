/*
 * Declares the reader_default_line_space_v452 setting, whose getModel returns the parsed
 * GroupConfig4 or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig4;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_default_line_space_v452")
public interface IReaderDefaultLineSpaceV452Config extends ISettings {
  public GroupConfig4 getModel();
}
