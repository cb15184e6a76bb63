package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GuideDialogConfig;
import lib.base.settings.sdk.core.storage.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_comment_dialog")
public interface IComicCommentDialogConfig extends ISettings {

        GuideDialogConfig getModel();
}
