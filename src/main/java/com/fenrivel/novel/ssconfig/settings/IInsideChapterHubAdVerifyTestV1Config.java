/*
 * Declares one setting kept under the annotated storage key; getModel returns its value parsed as
 * an InsideChapterHubAdVerifyTestV1Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.InsideChapterHubAdVerifyTestV1Model;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey="inside_chapter_hub_ad_verify_test_v1")
public interface IInsideChapterHubAdVerifyTestV1Config extends ISettings {
    InsideChapterHubAdVerifyTestV1Model getModel();
}
