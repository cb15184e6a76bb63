/*
 * Declares the bad_phone_opt_v320 setting, which its implementation reads and writes as a
 * BookDetailOptConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.BookDetailOptConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bad_phone_opt_v320")
public interface IBadPhoneOptV320Config extends ISettings {
    BookDetailOptConfig getModel();
}
