/*
 * Declares the settings contract tied by its annotation to the bottom_banner_adaptive_test storage
 * key and read through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdaptiveBannerModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bottom_banner_adaptive_test")
public interface IAdaptiveBannerConfigV420 extends ISettings {

  /**
   * 获取 bottom_banner_adaptive_test 配置的模型
   * @return 解析后的模型，无数据时为 null
   */
  AdaptiveBannerModel getModel();
}
