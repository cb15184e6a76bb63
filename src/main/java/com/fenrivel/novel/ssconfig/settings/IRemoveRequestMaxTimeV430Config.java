/*
 * Declares the typed accessor for the TimeConfig setting stored under
 * "remove_request_max_time_v430".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TimeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "remove_request_max_time_v430")
public interface IRemoveRequestMaxTimeV430Config extends ISettings {
    /**
     * Returns null when no parsable string is stored.
     */
    TimeConfig getModel();
}
