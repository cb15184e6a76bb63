/*
 * Declares the example component's public entry point as an IService, with one method per feature
 * and a config flag. Callers reach the implementation through IMPL. IMPL is looked up once, when
 * the interface is first initialized.
 */
package com.fenrivel.novel.component.aaaexample;

import android.app.Activity;
import android.content.Context;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;

/**
 * AAA:服务api
 */
public interface NsAaaexampleApi extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  NsAaaexampleApi IMPL = begin$IMPL();

  /**
   * 功能A
   */
  void featureA();

  /**
   * 功能B
   */
  void featureB();

  /**
   * 功能C
   */
  void featureC();

  /**
   * 需要merge清单的功能
   */
  void featureNeedMergeManifest(Context context);

  /**
   * 通用功能,传入activity
   */
  void commonFeatureX(Activity activity);

  //配置/变量示例
  boolean isXXX();


  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }


  /**
   * Fetches the registered implementation from ServiceLocator. The not-null check throws if the
   * lookup yields null, so a missing registration fails on first use of IMPL instead of handing
   * out null.
   */
  static NsAaaexampleApi begin$IMPL() {
    Object service = ServiceLocator.getService(NsAaaexampleApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "getService(NsAaaexampleApi::class.java)");
    return (NsAaaexampleApi) service;
  }

}
