/*
 * Declares the settings contract bound to storage key comic_comment_dialog, whose getModel gives
 * that value as a GuideDialogConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GuideDialogConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_comment_dialog")
public interface IComicCommentDialogConfig extends ISettings {

        GuideDialogConfig getModel();
}
