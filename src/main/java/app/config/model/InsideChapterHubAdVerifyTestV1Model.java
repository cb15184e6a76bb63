/*
 * Models a JSON object with a boolean "enableHubAd" and a nested "android" object, which holds an
 * "inside_chapter_hub" object with a long "load_timeout". Each of the three levels defines value
 * equality, hashing and a string form, and the outer levels delegate to the inner ones through
 * Objects.equals and hashCode. Two models are therefore equal only when both the switch and the
 * timeout match. Default construction builds the whole chain, giving a switch of false and a
 * timeout of 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class InsideChapterHubAdVerifyTestV1Model {
    @SerializedName("android")
    private final AndroidHubAdConfig androidConfig;
    @SerializedName("enableHubAd")
    private final boolean hubAdEnabled;

    /**
     * Nested holder for the "inside_chapter_hub" entry; its equality and hashing rest entirely on
     * that entry.
     */
    public static final class AndroidHubAdConfig {
        @SerializedName("inside_chapter_hub")
        private final HubAdConfigDetail insideChapterHub;

        public AndroidHubAdConfig() {
            this((HubAdConfigDetail) null, 1);
        }

        /**
         * Bit 1 of the mask replaces the passed detail with a new one whose timeout is 0, so the
         * no-argument path never stores a null detail.
         */
        public AndroidHubAdConfig(HubAdConfigDetail insideChapterHub, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                insideChapterHub = new HubAdConfigDetail(0L, 1);
            }
            this.insideChapterHub = insideChapterHub;
        }

        public boolean equals(Object otherObj) {
            if (this == otherObj) {
                return true;
            }
            if (!(otherObj instanceof AndroidHubAdConfig)) {
                return false;
            }
            AndroidHubAdConfig other = (AndroidHubAdConfig) otherObj;
            // Objects.equals treats two null details as equal and a single null as unequal.
            if (!Objects.equals(this.insideChapterHub, other.insideChapterHub)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.insideChapterHub.hashCode();
        }

        public String toString() {
            return "AndroidHubAdConfig(insideChapter=" + this.insideChapterHub + ')';
        }

    }

    /**
     * Holds the "load_timeout" value as a long, 0 by default.
     */
    public static final class HubAdConfigDetail {
        @SerializedName("load_timeout")
        private final long responseTimeout;

        public HubAdConfigDetail() {
            this(0L, 1);
        }

        public HubAdConfigDetail(long responseTimeout, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                responseTimeout = 0L;
            }
            this.responseTimeout = responseTimeout;
        }

        public boolean equals(Object otherObj) {
            if (this == otherObj) {
                return true;
            }
            if (!(otherObj instanceof HubAdConfigDetail)) {
                return false;
            }
            HubAdConfigDetail other = (HubAdConfigDetail) otherObj;
            return this.responseTimeout == other.responseTimeout;
        }

        public int hashCode() {
            // Long.hashCode folds the high 32 bits into the low 32 with exclusive or; a timeout of
            // 0 hashes to 0.
            return Long.hashCode(this.responseTimeout);
        }

        public String toString() {
            return "HubAdConfigDetail(responseTimeout=" + this.responseTimeout + ')';
        }

    }


    public InsideChapterHubAdVerifyTestV1Model() {
        // The android part is built with mask 1, which in turn builds a detail whose timeout is 0.
        AndroidHubAdConfig androidHubAdConfig = new AndroidHubAdConfig((HubAdConfigDetail) null, 1);
        this.hubAdEnabled = false;
        this.androidConfig = androidHubAdConfig;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof InsideChapterHubAdVerifyTestV1Model)) {
            return false;
        }
        InsideChapterHubAdVerifyTestV1Model other = (InsideChapterHubAdVerifyTestV1Model) otherObj;
        if (this.hubAdEnabled != other.hubAdEnabled) {
            return false;
        }
        if (!Objects.equals(this.androidConfig, other.androidConfig)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int enabledHash = this.hubAdEnabled ? 1 : 0;
        // The result is enabled*31 plus the android hash; with the switch on and a timeout of 0,
        // this gives 31 + 0 = 31.
        int result = (enabledHash != 0 ? 1 : enabledHash) * 31;
        return this.androidConfig.hashCode() + result;
    }

    public String toString() {
        return "InsideChapterHubAdVerifyTestV1Model(enable=" + this.hubAdEnabled + ", config=" + this.androidConfig + ')';
    }

}
