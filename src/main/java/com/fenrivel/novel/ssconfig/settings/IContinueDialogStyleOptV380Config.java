package com.fenrivel.novel.ssconfig.settings;

import lib.novel.base.config.model.ContinueDialogStyleOptModel;
import lib.platform.settings.sdk.runtime.api.annotation.SettingsKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsKey(
        storageKey = "continue_dialog_style_opt_v380"
)
public interface IContinueDialogStyleOptV380Config extends ISettings {
    /**
     * Implementations return null when no parsable value is stored under this key.
     */
    ContinueDialogStyleOptModel getModel();
}
