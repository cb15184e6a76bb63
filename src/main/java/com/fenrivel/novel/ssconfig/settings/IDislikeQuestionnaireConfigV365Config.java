/*
 * Declares the settings contract whose getModel returns the ChapterAdShowConfig kept under the
 * annotated storage key dislike_questionnaire_config_v365.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterAdShowConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "dislike_questionnaire_config_v365")
public interface IDislikeQuestionnaireConfigV365Config extends ISettings {
    ChapterAdShowConfig getModel();
}
