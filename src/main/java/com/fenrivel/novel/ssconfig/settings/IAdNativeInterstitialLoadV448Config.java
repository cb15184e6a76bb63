/*
 * Declares the settings contract for the ad_native_interstitial_load_v448 storage key, named
 * through its annotation and served by getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PreloadFlagsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ad_native_interstitial_load_v448")
public interface IAdNativeInterstitialLoadV448Config extends ISettings {

  /**
   * 获取 ad_native_interstitial_load_v448 配置的模型
   * @return 解析后的模型，无数据时为 null
   */
  PreloadFlagsConfig getModel();
}
