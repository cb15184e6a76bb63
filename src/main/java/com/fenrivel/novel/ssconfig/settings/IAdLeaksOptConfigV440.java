/*
 * Declares the settings contract whose annotation binds it to the ad_leaks_opt_v440 storage key,
 * read back through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdLeaksOptModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "ad_leaks_opt_v440")
public interface IAdLeaksOptConfigV440 extends ISettings {

  /**
   * 获取 ad_leaks_opt_v440 配置的模型
   * @return 解析后的模型，无数据时为 null
   */
  AdLeaksOptModel getModel();
}
