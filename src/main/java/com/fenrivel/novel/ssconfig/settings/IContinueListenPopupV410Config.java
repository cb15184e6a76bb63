/*
 * Declares the settings contract whose single getter yields the ExtraConfigModel kept under the
 * continue_listen_popup_v410 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ExtraConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "continue_listen_popup_v410"
)
public interface IContinueListenPopupV410Config extends ISettings {
    ExtraConfigModel getModel();
}
