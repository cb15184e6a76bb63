package com.fenrivel.novel.ssconfig.settings;

import lib.platform.settings.framework.runtime.core.annotation.SettingsAnnotation;
import lib.app.base.settings.model.SequelClickTypeModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Settings contract whose value is stored and looked up under the key
 * book_sequel_module_click_type.
 */
@SettingsAnnotation(
    storageKey = "book_sequel_module_click_type"
)
public interface IBookSequelModuleClickTypeConfig extends ISettings {
    SequelClickTypeModel getModel();
}
