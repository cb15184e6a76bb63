/*
 * Gson model with two float scores: a low-device standard that defaults to 5.5 and an overall
 * score that defaults to 10.0. Its companion holds no state.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatScoreConfig {

    public static final Companion Companion = new Companion(null);

    @SerializedName("low_device_standard")
    private final float lowDeviceStandard;

    @SerializedName("overall_score")
    private final float overallScore;

    public FloatScoreConfig() {
        this.lowDeviceStandard = 5.5f;
        this.overallScore = 10.0f;
    }

    public final float getLowDeviceStandard() {
        return this.lowDeviceStandard;
    }

    public final float getOverallScore() {
        return this.overallScore;
    }

    // each set bit of defaultsMask replaces the matching argument with its default
    public FloatScoreConfig(float low_device_standard, float overall_score, int defaultsMask) {
        // Example: (3.0f, 7.0f, 2) keeps 3.0 and replaces the overall score with 10.0; mask 3
        // gives the same values as the no-arg constructor.
        this.lowDeviceStandard = (defaultsMask & 1) != 0 ? 5.5f : low_device_standard;
        this.overallScore = (defaultsMask & 2) != 0 ? 10.0f : overall_score;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
