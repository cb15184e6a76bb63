/*
 * Declares the settings contract whose single getter yields the ContentMappingAdConfig kept under
 * the content_mapping_v3_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ContentMappingAdConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "content_mapping_v3_test"
)
public interface IContentMappingAdConfigV400 extends ISettings {
    ContentMappingAdConfig getModel();
}
