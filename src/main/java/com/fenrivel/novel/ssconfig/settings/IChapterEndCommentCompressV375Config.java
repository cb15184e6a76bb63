/*
 * Declares the chapter_end_comment_compress_v375 setting, stored under the annotated key, whose
 * getModel returns a SwitchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_comment_compress_v375")
public interface IChapterEndCommentCompressV375Config extends ISettings {
    SwitchConfig getModel();
}
