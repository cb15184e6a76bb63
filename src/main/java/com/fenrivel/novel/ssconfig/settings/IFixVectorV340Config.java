/*
 * Declares the getter for the "fix_vector_v340" setting; the annotation gives the storage key its
 * $$Impl class uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableTypeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "fix_vector_v340")
public interface IFixVectorV340Config extends ISettings {

  EnableTypeConfig getModel();
}
