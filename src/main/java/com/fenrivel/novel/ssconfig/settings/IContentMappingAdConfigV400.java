package com.fenrivel.novel.ssconfig.settings;

import lib.novel.base.config.model.ContentMappingAdConfigModel;
import lib.platform.settings.sdk.runtime.api.annotation.SettingsKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsKey(
        storageKey = "content_mapping_v3_test"
)
public interface IContentMappingAdConfigV400 extends ISettings {
    /**
     * Implementations return null when no parsable value is stored under this key.
     */
    ContentMappingAdConfigModel getModel();
}
