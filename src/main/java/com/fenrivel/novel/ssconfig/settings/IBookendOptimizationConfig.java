package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.framework.common.core.settings.api.annotation.StorageKeyAnnotation;
import com.reader.app.config.model.BookendOptimizationModel;

/**
 * The implementing class repeats this key as a literal; change them together.
 */
@StorageKeyAnnotation(storageKey = "book_end_optimization_v210")
public interface IBookendOptimizationConfig extends ISettings {
    BookendOptimizationModel getTtsConfigModel();
}
