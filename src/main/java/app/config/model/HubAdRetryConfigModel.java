/*
 * Retry counts for native and interstitial ads in the hub, each 3 unless the JSON overrides it,
 * compared and hashed by both counts.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class HubAdRetryConfigModel {

    @SerializedName("native_ad_retry_cnt")
    private final int nativeAdRetryCnt;

    @SerializedName("interstitial_ad_retry_cnt")
    private final int interstitialAdRetryCnt;

    /**
     * Gson calls this no-arg constructor before filling keys, so a missing key keeps its count of
     * 3.
     */
    public HubAdRetryConfigModel() {
        nativeAdRetryCnt = 3;
        interstitialAdRetryCnt = 3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HubAdRetryConfigModel)) return false;

        HubAdRetryConfigModel that = (HubAdRetryConfigModel) o;

        if (nativeAdRetryCnt != that.nativeAdRetryCnt) return false;
        if (interstitialAdRetryCnt != that.interstitialAdRetryCnt) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the counts as native * 31 + interstitial; the defaults (3, 3) hash to 96.
        int result = nativeAdRetryCnt;
        result = 31 * result + interstitialAdRetryCnt;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("HubAdRetryConfigModel(nativeAdRetryCnt=");
        sb.append(nativeAdRetryCnt);
        sb.append(", interstitialAdRetryCnt=");
        sb.append(interstitialAdRetryCnt);
        sb.append(')');
        return sb.toString();
    }
}
