/*
 * Declares the remove_tts_guide_v420 setting; the annotation names its storage key, and getModel
 * yields an AbConfigBaseB or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AbConfigBaseB;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "remove_tts_guide_v420")
public interface IRemoveTtsGuideV420Config extends ISettings {
    AbConfigBaseB getModel();
}
