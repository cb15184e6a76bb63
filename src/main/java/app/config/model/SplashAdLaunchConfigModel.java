/*
 * Two splash-ad launch switches, open_url_internal and web_url_internal, with value equality, a
 * hash and a string over both.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class SplashAdLaunchConfigModel {

    @SerializedName("open_url_internal")
    private final boolean openUrlInternal;

    @SerializedName("web_url_internal")
    private final boolean webUrlInternal;

    /**
     * Both default to true, so JSON missing either key leaves that switch on; only an explicit
     * false turns it off.
     */
    public SplashAdLaunchConfigModel() {
        openUrlInternal = true;
        webUrlInternal = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SplashAdLaunchConfigModel)) return false;

        SplashAdLaunchConfigModel that = (SplashAdLaunchConfigModel) o;

        if (openUrlInternal != that.openUrlInternal) return false;
        if (webUrlInternal != that.webUrlInternal) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags as open * 31 + web with true counted as 1: both true give 32, both false
        // give 0.
        int result = openUrlInternal ? 1 : 0;
        result = 31 * result + (webUrlInternal ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("SplashAdLaunchConfigModel(openUrlInternal=");
        sb.append(openUrlInternal);
        sb.append(", webUrlInternal=");
        sb.append(webUrlInternal);
        sb.append(')');
        return sb.toString();
    }
}
