/*
 * Registers SparkInitHelper as the implementation behind ISparkInitHelper: collectService maps the
 * interface's class name to the helper's class name, and newInstance builds a new helper on each
 * call.
 */
package com.fenrivel.novel.hybrid.spark.i;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.launch.helper.SparkInitHelper;

import java.util.Map;

public class ISparkInitHelper__ServiceProxy implements IServiceProxy<ISparkInitHelper> {
  @Override
  public void collectService(Map<String, String> map) {
    map.put("com.fenrivel.novel.hybrid.spark.i.ISparkInitHelper", "com.fenrivel.novel.launch.helper.SparkInitHelper");
  }

  @Override
  public ISparkInitHelper newInstance() {
    return new SparkInitHelper();
  }
}
