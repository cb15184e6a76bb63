/*
 * Immutable test model of nested Gson-mapped settings: an enable flag plus an Android section that
 * holds an app-launch section with a load timeout in milliseconds. The outer no-arg constructor
 * builds the whole default chain, so a fresh instance has enable false and a 500 ms timeout. Each
 * level defines equality, hashing and a readable string from its own fields, so two trees are
 * equal only when every level matches.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppHotLaunchAdVerifyTestModel {

    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("android")
    private final AndroidConfig android;

    public AppHotLaunchAdVerifyTestModel() {
        // Mask 1 makes AndroidConfig ignore the null and build its own AppLaunchConfig, which then
        // defaults to 500 ms.
        AndroidConfig android = new AndroidConfig(null, 1);
        // Throws if android is null; it is never null here because it was just built.
        Intrinsics.checkNotNullParameter(android, "android");
        this.enable = false;
        this.android = android;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppHotLaunchAdVerifyTestModel)) {
            return false;
        }
        AppHotLaunchAdVerifyTestModel other = (AppHotLaunchAdVerifyTestModel) obj;
        if (this.enable != other.enable) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so the nested configs
        // decide equality field by field.
        if (!Intrinsics.areEqual(this.android, other.android)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag adds 31 when true and 0 when false to the nested hash; equal objects hash alike
        // because equals checks the same two fields.
        return this.android.hashCode() + ((enable ? 1 : 0) * 31);
    }

    @Override
    public String toString() {
        return "AppHotLaunchAdVerifyTestModel(enable=" + enable + ", android=" + android + ')';
    }

    public static final class AndroidConfig {

        @SerializedName("app_launch")
        private final AppLaunchConfig appLaunch;

        // bit 1 of defaultsMask replaces appLaunch with its default
        public AndroidConfig(AppLaunchConfig appLaunch, int defaultsMask) {
            // The default is substituted before the null check, so callers may pass null with mask
            // 1; null without that bit throws.
            if ((defaultsMask & 1) != 0) {
                appLaunch = new AppLaunchConfig(0L, 1);
            }
            Intrinsics.checkNotNullParameter(appLaunch, "appLaunch");
            this.appLaunch = appLaunch;
        }

        public AndroidConfig() {
            this(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AndroidConfig)) {
                return false;
            }
            AndroidConfig other = (AndroidConfig) obj;
            if (!Intrinsics.areEqual(this.appLaunch, other.appLaunch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.appLaunch.hashCode();
        }

        @Override
        public String toString() {
            return "AndroidConfig(appLaunch=" + appLaunch + ')';
        }

        public static final class AppLaunchConfig {

            @SerializedName("load_timeout_ms")
            private final long loadTimeoutMs;

            /**
             * 500 ms is the same value the masked constructor substitutes, so both construction
             * paths give the same default.
             */
            public AppLaunchConfig() {
                this.loadTimeoutMs = 500L;
            }

            // bit 1 of defaultsMask selects the default timeout
            public AppLaunchConfig(long loadTimeoutMs, int defaultsMask) {
                // Example: (1200, 0) keeps 1200, while (1200, 1) stores 500.
                this.loadTimeoutMs = (defaultsMask & 1) != 0 ? 500L : loadTimeoutMs;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AppLaunchConfig)) {
                    return false;
                }
                AppLaunchConfig other = (AppLaunchConfig) obj;
                if (this.loadTimeoutMs != other.loadTimeoutMs) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Long.hashCode folds the high and low 32 bits together and agrees with equals on
                // the same field.
                return Long.hashCode(loadTimeoutMs);
            }

            @Override
            public String toString() {
                return "AppLaunchConfig(loadTimeoutMs=" + loadTimeoutMs + ')';
            }
        }
    }
}
