/*
 * Declares the score_task setting; the annotation supplies its storage key, and getModel yields a
 * ScoreTaskAbModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ScoreTaskAbModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "score_task")
public interface IScoreTaskConfig extends ISettings {
    ScoreTaskAbModel getModel();
}
