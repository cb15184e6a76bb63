/*
 * Declares the tts_audio_tone_remind_v365 setting, bound to that storage key, whose stored JSON
 * getModel returns as a ReservedAbConfigNine.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReservedAbConfigNine;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "tts_audio_tone_remind_v365")
public interface ITtsAudioToneRemindV365Config extends ISettings {
  ReservedAbConfigNine getModel();
}
