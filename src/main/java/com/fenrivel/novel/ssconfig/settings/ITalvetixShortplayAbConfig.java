package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TalvetixShortplayAb;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Stored under this key and parsed into TalvetixShortplayAb when read.
 */
@SettingsAnnotation(storageKey = "talvetix_shortplay_ab")
public interface ITalvetixShortplayAbConfig extends ISettings {

	public TalvetixShortplayAb getModel();

}
