/*
 * Holds an analytics host and a list of allowed request paths, with seven built-in paths set by
 * the constructor. equals compares both fields null-safely, hashCode combines them as the list
 * hash plus the host hash times 31, and toString prints both.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SplashAdPixelConfig {
    @SerializedName("send_analytics_host")
    private final String sendAnalyticsHost;
    @SerializedName("send_analytics_white_paths")
    private final ArrayList<String> sendAnalyticsWhitePaths;

    public SplashAdPixelConfig() {
        // arrayListOf builds a new ArrayList each time, so instances do not share the default
        // list.
        ArrayList<String> whitePaths = CollectionsKt.arrayListOf(new String[]{"/api/v2/pixel", "/api/v2/performance", "/api/v2/interaction", "/i18n/pixel/log", "/api/v2/monitor", "/api/v2/performance_interaction", "/api/v2/pixel/act"});
        this.sendAnalyticsHost = "https://analytics.example";
        this.sendAnalyticsWhitePaths = whitePaths;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashAdPixelConfig)) {
            return false;
        }
        SplashAdPixelConfig that = (SplashAdPixelConfig) other;
        if (!Intrinsics.areEqual(this.sendAnalyticsHost, that.sendAnalyticsHost)) {
            return false;
        }
        // List equality goes element by element and order matters, so the same paths in another
        // order are not equal.
        if (!Intrinsics.areEqual(this.sendAnalyticsWhitePaths, that.sendAnalyticsWhitePaths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so unlike equals it needs them non-null.
        return this.sendAnalyticsWhitePaths.hashCode() + this.sendAnalyticsHost.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("SplashAdPixelConfigModel(sendAnalyticsHost=");
        builder.append(this.sendAnalyticsHost);
        builder.append(", sendAnalyticsWhitePaths=");
        builder.append(this.sendAnalyticsWhitePaths);
        builder.append(')');
        return builder.toString();
    }
}
