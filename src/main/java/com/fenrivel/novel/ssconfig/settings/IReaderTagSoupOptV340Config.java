package com.fenrivel.novel.ssconfig.settings;

import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorage;
import shared.app.core.config.model.TagSoupOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The storage key doubles as the field name looked up in update payloads.
 */
@SettingsStorage(storageKey = "reader_tag_soup_opt_v340")
public interface IReaderTagSoupOptV340Config extends ISettings {

    TagSoupOptConfig getModel();

}
