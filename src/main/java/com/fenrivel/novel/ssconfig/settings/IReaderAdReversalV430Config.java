/*
 * Declares the setting stored under reader_ad_reversal_v430; getModel returns the EnableConfigAlt
 * parsed from it.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableConfigAlt;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_ad_reversal_v430")
public interface IReaderAdReversalV430Config extends ISettings {
    EnableConfigAlt getModel();
}
