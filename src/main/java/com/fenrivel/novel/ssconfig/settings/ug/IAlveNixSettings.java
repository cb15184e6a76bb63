package com.fenrivel.novel.ssconfig.settings.ug;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.reader.config.task.TaskListConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "IAlveNixSettings")
public interface IAlveNixSettings extends ISettings {

    /**
     * Read from the alvenix_settings entry, not from the annotation's storage key.
     */
    TaskListConfig getAlveNixSettings();

}
