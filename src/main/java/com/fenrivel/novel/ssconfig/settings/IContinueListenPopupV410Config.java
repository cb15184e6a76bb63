package com.fenrivel.novel.ssconfig.settings;

import lib.novel.base.config.model.ContinueListenPopupModel;
import lib.platform.settings.sdk.runtime.api.annotation.SettingsKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsKey(
        storageKey = "continue_listen_popup_v410"
)
public interface IContinueListenPopupV410Config extends ISettings {
    /**
     * Implementations return null when no parsable value is stored under this key.
     */
    ContinueListenPopupModel getModel();
}
