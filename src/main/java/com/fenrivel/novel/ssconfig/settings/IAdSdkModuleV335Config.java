/*
 * Declares the settings contract bound by its annotation to the adsdk_config_v335 storage key,
 * read through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ToggleConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "adsdk_config_v335")
public interface IAdSdkModuleV335Config extends ISettings {

  /**
   * 获取 adsdk_config_v335 配置的模型
   * @return 解析后的模型，无数据时为 null
   */
  ToggleConfig getModel();
}
