/*
 * Declares an interactive-content SDK contract: status and Looper-based init with an event
 * listener, an isInit query, and opening a target string with an InteractiveCallback.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.os.Looper;

import app.ad.core.AdInitStatus;
import app.ad.core.AdEventListener;

import com.bytedance.news.common.service.manager.IService;

public interface IGamifySdkAdaptation extends IService {

  AdInitStatus getSdkStatus();

  void init(Looper looper, AdEventListener adEventListener);

  boolean isInit();

  void openInteractive(String target, InteractiveCallback interactiveCallback);

  interface InteractiveCallback {}
}
