/*
 * Declares a setting under the annotated storage key; getModel returns its value parsed as an
 * InsideChapterMaxTestModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.InsideChapterMaxTestModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey="inside_chapter_max_test")
public interface IInsideChapterMaxTestConfig extends ISettings {
    InsideChapterMaxTestModel getModel();
}
