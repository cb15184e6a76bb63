/*
 * Declares the setting stored under comment_line_extend_v405 and exposes its value as a
 * LineCountConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.LineCountConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "comment_line_extend_v405"
)
public interface ICommentLineExtendV405Config extends ISettings {
    LineCountConfig getModel();
}
