/*
 * Computes whether ad initialisation may be delayed. The result is true only for a normal launch,
 * meaning neither shortcut nor push, that is not the first launch and carries no launch URI; ad
 * launches are not excluded.
 */
package app.startup.init;

import app.image.LogUtils2;
import app.launch.FirstLaunchState;
import app.launch.LaunchSource;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.startup.BusinessInitHelper;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NeedInitDelayCondition extends Lambda implements Function0 {
    public static final NeedInitDelayCondition instance = new NeedInitDelayCondition();

    @Override
    public Object invoke() {
        return Boolean.valueOf(evaluate());
    }

    public NeedInitDelayCondition() {
        super(0);
    }

    public final boolean evaluate() {
        // Builds a key such as "NORMAL_NOT_FIRST_AD" from the source, first-launch and ad flags,
        // with shortcut taking precedence over push. The checks below read it back by prefix and
        // substring.
        String curLaunchStateRaw = AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL", '_', LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_', LaunchState.isAdLaunch ? "AD" : "NOT_AD");
        boolean isNormalLaunch = StringsKt.startsWith(curLaunchStateRaw, LaunchSource.NORMAL.name(), false);
        boolean isNotFirst = StringsKt.contains(curLaunchStateRaw, FirstLaunchState.NOT_FIRST.name(), false);
        boolean hasIncomingUri = LaunchTypeHelper.launchUri != null;
        BusinessInitHelper businessInitHelper = BusinessInitHelper.instance;
        // initFrom appears only in this log line and does not affect the result.
        LogUtils2.infoLog("AdsInitHelper", "hasIncomingUri: " + hasIncomingUri + "， isFromDefaultInit: " + Intrinsics.areEqual(BusinessInitHelper.initFrom, "default"));
        return isNormalLaunch && isNotFirst && !hasIncomingUri;
    }
}
