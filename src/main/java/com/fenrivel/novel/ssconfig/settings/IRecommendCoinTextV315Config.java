/*
 * Declares the typed accessor for the recommend_coin_text_v315 setting, which
 * IRecommendCoinTextV315Config$$Impl stores and parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EndPageConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "recommend_coin_text_v315")
public interface IRecommendCoinTextV315Config extends ISettings {

    EndPageConfig getModel();

}
