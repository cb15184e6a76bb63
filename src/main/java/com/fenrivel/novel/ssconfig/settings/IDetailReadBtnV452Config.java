/*
 * Declares the accessor whose getModel returns the AbConfigExtension kept under the annotated key
 * detail_read_btn_v452.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AbConfigExtension;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "detail_read_btn_v452")
public interface IDetailReadBtnV452Config extends ISettings {
    AbConfigExtension getModel();
}
