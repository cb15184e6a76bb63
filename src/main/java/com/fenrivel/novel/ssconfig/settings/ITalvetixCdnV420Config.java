/*
 * Declares the setting whose getModel returns the parsed ConfigOptionE, or null when none is
 * stored or it fails to parse.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionE;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "talvetix_cdn_v420")
public interface ITalvetixCdnV420Config extends ISettings {

    ConfigOptionE getModel();
}
