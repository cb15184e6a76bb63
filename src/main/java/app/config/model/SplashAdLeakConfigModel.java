/*
 * Two splash-ad switches, release_call_back and enable_tt_video, compared, hashed and printed by
 * both values.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class SplashAdLeakConfigModel {

    @SerializedName("release_call_back")
    private final boolean releaseCallback;

    @SerializedName("enable_tt_video")
    private final boolean enableTTVideo;

    /**
     * Both start true before Gson fills fields, so only an explicit false in the JSON disables
     * either one.
     */
    public SplashAdLeakConfigModel() {
        releaseCallback = true;
        enableTTVideo = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SplashAdLeakConfigModel)) return false;

        SplashAdLeakConfigModel that = (SplashAdLeakConfigModel) o;

        if (releaseCallback != that.releaseCallback) return false;
        if (enableTTVideo != that.enableTTVideo) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hash is releaseCallback * 31 + enableTTVideo with true counted as 1, so true/false gives
        // 31 and true/true gives 32.
        int result = releaseCallback ? 1 : 0;
        result = 31 * result + (enableTTVideo ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("SplashAdLeakConfigModel(releaseCallback=");
        sb.append(releaseCallback);
        sb.append(", enableTTVideo=");
        sb.append(enableTTVideo);
        sb.append(')');
        return sb.toString();
    }
}
