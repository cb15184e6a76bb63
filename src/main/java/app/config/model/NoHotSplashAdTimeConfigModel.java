/*
 * Maps one Gson long, time, which defaults to 30000 when the key is absent; equals and hashCode
 * use only that value.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class NoHotSplashAdTimeConfigModel {

    @SerializedName("time")
    private final long time;

    public NoHotSplashAdTimeConfigModel() {
        this.time = 30000L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoHotSplashAdTimeConfigModel)) {
            return false;
        }

        NoHotSplashAdTimeConfigModel that = (NoHotSplashAdTimeConfigModel) o;

        if (this.time != that.time) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For the default, Long.hashCode(30000) is 30000, because the high 32 bits are zero.
        return Long.hashCode(this.time);
    }

    @Override
    public String toString() {
        // The time and ')' are passed to buildLongChar rather than appended to the builder.
        return AppUtils.buildLongChar(
                AppUtils.newBuilderWithText("NoHotSplashAdTimeConfigModel(time="),
                this.time,
                ')'
        );
    }
}
