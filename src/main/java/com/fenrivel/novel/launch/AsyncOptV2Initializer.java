/*
 * A lazy initializer for the SchedulerConfig that LaunchExperimentHelper reads in getValue and
 * getExperimentGroup. It derives the same launch-type key as the other launch initializers and
 * builds the config from fixed arguments. It then logs the scheduler mode, core-binding mode and
 * cookie flag under the LaunchExperimentHelper tag.
 */
package com.fenrivel.novel.launch;

import app.launch.FirstLaunchState;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.image.LogUtils2;
import app.config.model.SchedulerConfig;
import lib.helper.text.builder.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class AsyncOptV2Initializer extends Lambda implements Function0 {
  public static final AsyncOptV2Initializer INSTANCE;

  public AsyncOptV2Initializer() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Shortcut takes priority over push, and NORMAL is used only when neither flag is set.
    String enterType = LaunchTypeHelper.isShortcut ? "SHORT_CUT" : (LaunchState.isPush ? "PUSH" : "NORMAL");
    String loadType = LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST";
    String adType = LaunchState.isAdLaunch ? "AD" : "NOT_AD";
    StringsKt.contains(AppUtils.concatCharMix(enterType, '_', loadType, '_', adType), FirstLaunchState.NOT_FIRST.name(), false);
    SchedulerConfig config = new SchedulerConfig(0, 0, false, 7);
    // A debug log that runs when the lazy delegate computes the value, not on every read of the
    // config.
    LogUtils2.debugLog("LaunchExperimentHelper", AppUtils.newStringBuilder("getAsyncOpt24Q1V2Model schedulerMode: ").append(config.getSchedulerMode()).append(", bindCoreMode: ").append(config.getBindCoreMode()).append(", enableCookie: ").append(config.getEnableCookie()).toString());
    return config;
  }

  static {
    INSTANCE = new AsyncOptV2Initializer();
  }
}
