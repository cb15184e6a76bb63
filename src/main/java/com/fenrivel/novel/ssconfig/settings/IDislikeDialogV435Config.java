/*
 * Declares the settings interface stored under dislike_dialog_v435, whose getModel yields the
 * parsed FeatureToggleConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureToggleConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "dislike_dialog_v435")
public interface IDislikeDialogV435Config extends ISettings {
   FeatureToggleConfig getModel();
}
