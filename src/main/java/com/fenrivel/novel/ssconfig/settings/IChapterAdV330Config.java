/*
 * Declares the setting stored under chapter_ad_v330; getConfig returns it as an
 * AdConfigV320Model.ChapterAd.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdConfigV320Model;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_ad_v330")
public interface IChapterAdV330Config extends ISettings {
    AdConfigV320Model.ChapterAd getConfig();
}
