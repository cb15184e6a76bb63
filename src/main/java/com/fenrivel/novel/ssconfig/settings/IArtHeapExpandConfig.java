/*
 * Settings group with one SizeConfig3, kept as JSON under the annotated key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SizeConfig3;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "art_heap_expand")
public interface IArtHeapExpandConfig extends ISettings {
      /**
       * Repeat calls reuse the cached object until an update replaces the key.
       */
      SizeConfig3 getModel();
}
