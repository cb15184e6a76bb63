/*
 * A lazy initializer for the cookie-cache scheduling config. invoke builds a launch-type key from
 * the shortcut, push, first-launch and ad flags, checks it for the NOT_FIRST name, and returns a
 * CookieCacheScheduleConfig built from fixed arguments.
 */
package com.fenrivel.novel.launch;

import app.launch.FirstLaunchState;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.config.model.CookieCacheScheduleConfig;
import lib.helper.text.builder.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class AsyncOptInitializer extends Lambda implements Function0 {
  public static final AsyncOptInitializer INSTANCE;

  public AsyncOptInitializer() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Shortcut takes priority over push, and NORMAL is used only when neither flag is set.
    String enterType = LaunchTypeHelper.isShortcut ? "SHORT_CUT" : (LaunchState.isPush ? "PUSH" : "NORMAL");
    String loadType = LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST";
    String adType = LaunchState.isAdLaunch ? "AD" : "NOT_AD";
    StringsKt.contains(AppUtils.concatCharMix(enterType, '_', loadType, '_', adType), FirstLaunchState.NOT_FIRST.name(), false);
    return new CookieCacheScheduleConfig(false, false, 3);
  }

  static {
    // The single shared instance, which LaunchExperimentHelper wraps in a lazy delegate.
    INSTANCE = new AsyncOptInitializer();
  }
}
