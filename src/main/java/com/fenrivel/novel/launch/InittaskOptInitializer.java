/*
 * A lazy initializer for the DowngradeConfig behind LaunchExperimentHelper's Spark, disk and ads
 * switches. invoke queries the score check with threshold 6.0, derives the launch-type key, and
 * returns a DowngradeConfig built from fixed arguments.
 */
package com.fenrivel.novel.launch;

import app.launch.FirstLaunchState;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.config.model.DowngradeConfig;
import lib.helper.text.builder.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class InittaskOptInitializer extends Lambda implements Function0 {
  public static final InittaskOptInitializer INSTANCE;

  public InittaskOptInitializer() {
    super(0);
  }

  @Override
  public Object invoke() {
    AppUtilsKt.isScoreBelow(6.0F);
    // Uses the same enter, load and ad derivation as the other launch initializers, with shortcut
    // taking priority over push.
    String enterType = LaunchTypeHelper.isShortcut ? "SHORT_CUT" : (LaunchState.isPush ? "PUSH" : "NORMAL");
    String loadType = LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST";
    String adType = LaunchState.isAdLaunch ? "AD" : "NOT_AD";
    StringsKt.contains(AppUtils.concatCharMix(enterType, '_', loadType, '_', adType), FirstLaunchState.NOT_FIRST.name(), false);
    return new DowngradeConfig(false, false, 3);
  }

  static {
    INSTANCE = new InittaskOptInitializer();
  }
}
