/*
 * Lets a registered service hand the impression settings object to the code that asks for it.
 */
package com.bytedance.article.common.impression.api;

import lib.app.impression.core.base.config.ImpressionSettings;

import com.bytedance.news.common.service.manager.IService;

public interface IImpressionConfig extends IService {
  ImpressionSettings getConfig();
}
