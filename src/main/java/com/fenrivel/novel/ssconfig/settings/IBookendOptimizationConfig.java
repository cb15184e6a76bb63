/*
 * Declares the settings interface whose getTtsConfigModel returns the
 * BookEndRecommendOptimizeExperiment stored under key book_end_optimization_v210.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.core.novel.settings.experiment.BookEndRecommendOptimizeExperiment;

@SettingsAnnotation(storageKey = "book_end_optimization_v210")
public interface IBookendOptimizationConfig extends ISettings {
    BookEndRecommendOptimizeExperiment getTtsConfigModel();
}
