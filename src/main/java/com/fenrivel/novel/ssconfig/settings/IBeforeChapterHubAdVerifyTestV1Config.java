/*
 * Declares the accessor for the setting stored under before_chapter_hub_ad_verify_test_v1, which
 * IBeforeChapterHubAdVerifyTestV1Config$$Impl answers by parsing the JSON kept in storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.BeforeChapterHubAdVerifyTestV1Model;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "before_chapter_hub_ad_verify_test_v1"
)
public interface IBeforeChapterHubAdVerifyTestV1Config extends ISettings {
   BeforeChapterHubAdVerifyTestV1Model getModel();
}
