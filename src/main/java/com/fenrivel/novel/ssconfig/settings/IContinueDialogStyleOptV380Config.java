/*
 * Declares the settings contract whose single getter yields the TypeConfig5 kept under the
 * continue_dialog_style_opt_v380 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeConfig5;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "continue_dialog_style_opt_v380"
)
public interface IContinueDialogStyleOptV380Config extends ISettings {
    TypeConfig5 getModel();
}
