/*
 * Declares a settings accessor bound to the read_double_task_v320 storage key, exposing its value
 * as a ChapterIndexConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterIndexConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "read_double_task_v320")
public interface IReadDoubleTaskV320Config extends ISettings {
    ChapterIndexConfig getModel();
}
