/*
 * Settings interface giving the CommentDialogConfig kept under storage key
 * "landing_page_book_expand_enable", which its implementation reads and updates.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CommentDialogConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "landing_page_book_expand_enable")
public interface ILandingPageBookExpandEnableConfig extends ISettings {

    CommentDialogConfig getModel();
}
