package com.fenrivel.novel.ssconfig.settings;

import app.novel.base.settings.model.RelatedNovelRequest;
import app.platform.infra.common.settings.api.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The implementation reads and writes this key as a string literal, so both must stay the same.
 */
@SettingsAnnotation(storageKey = "art_heap_expand")
public interface IArtHeapExpandConfig extends ISettings {
      RelatedNovelRequest getModel();
}
