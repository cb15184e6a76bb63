/*
 * Declares one setting stored under the annotated key; getModel returns its value parsed as a
 * ShelfEnableConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ShelfEnableConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey="inittask_opt_v1_24q1")
public interface IInittaskOptV124q1Config extends ISettings {
    ShelfEnableConfig getModel();
}
