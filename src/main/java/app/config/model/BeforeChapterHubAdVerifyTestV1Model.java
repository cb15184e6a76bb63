/*
 * Maps a Gson flag and a nested Android settings tree of two levels, and nothing changes after
 * construction. The tree runs from the flag to AndroidHubAdConfig to HubAdConfigDetail, which
 * holds a load timeout. Each no-argument path builds its child with mask 1, so the defaults chain
 * down to flag false and timeout 0. At each level, equals and hashCode delegate to the level
 * below, so two models are equal when their flags match and their innermost timeouts match. None
 * of the three classes defines getters, so the fields are read only through equals, hashCode,
 * toString or reflection.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BeforeChapterHubAdVerifyTestV1Model {

    @SerializedName("enableHubAd")
    private final boolean enableHubAd;
    @SerializedName("android")
    private final AndroidHubAdConfig android;

    /**
     * Gson can call this constructor when it decodes, so any key missing from the JSON keeps the
     * value set here.
     */
    public BeforeChapterHubAdVerifyTestV1Model() {
        // Mask 1 discards the null argument and builds a default detail, so the nested config is
        // never null here and the check below cannot fail.
        AndroidHubAdConfig androidHubAdConfig = new AndroidHubAdConfig(null, 1);
        Intrinsics.checkNotNullParameter(androidHubAdConfig, "config");
        this.enableHubAd = false;
        this.android = androidHubAdConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeforeChapterHubAdVerifyTestV1Model)) {
            return false;
        }
        BeforeChapterHubAdVerifyTestV1Model that = (BeforeChapterHubAdVerifyTestV1Model) other;
        if (this.enableHubAd != that.enableHubAd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.android, that.android)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With the defaults (false, timeout 0) this gives 0*31 + 0 = 0, because each nested
        // hashCode reduces to Long.hashCode(0).
        int result = (enableHubAd ? 1 : 0) * 31;
        result += this.android.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels enable= and config= differ from the JSON keys enableHubAd and android, so log
        // text cannot be matched to the keys by name.
        sb.append("BeforeChapterHubAdVerifyTestV1Model(enable=");
        sb.append(this.enableHubAd);
        sb.append(", config=");
        sb.append(this.android);
        sb.append(')');
        return sb.toString();
    }

    public static final class AndroidHubAdConfig {

        @SerializedName("before_chapter_hub")
        private final HubAdConfigDetail beforeChapterHub;

        /**
         * Any mask with bit 1 set ignores the passed detail; with bit 1 clear, a null detail makes
         * the not-null check throw.
         */
        public AndroidHubAdConfig(HubAdConfigDetail hubAdConfigDetail, int defaultsMask) {
            // Bit 1 of defaultsMask replaces the argument with the default detail.
            HubAdConfigDetail detail;
            if ((defaultsMask & 1) != 0) {
                detail = new HubAdConfigDetail(0L, 1);
            } else {
                detail = hubAdConfigDetail;
            }
            Intrinsics.checkNotNullParameter(detail, "beforeChapter");
            this.beforeChapterHub = detail;
        }

        /**
         * Same as passing mask 1, so beforeChapterHub becomes a HubAdConfigDetail whose timeout is
         * 0.
         */
        public AndroidHubAdConfig() {
            this(null, 1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BeforeChapterHubAdVerifyTestV1Model.AndroidHubAdConfig)) {
                return false;
            }
            BeforeChapterHubAdVerifyTestV1Model.AndroidHubAdConfig that =
                    (BeforeChapterHubAdVerifyTestV1Model.AndroidHubAdConfig) other;
            if (!Intrinsics.areEqual(this.beforeChapterHub, that.beforeChapterHub)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.beforeChapterHub.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AndroidHubAdConfig(beforeChapter=");
            sb.append(this.beforeChapterHub);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class HubAdConfigDetail {

        @SerializedName("load_timeout")
        private final long loadTimeout;

        /**
         * For example, (3000, 0) stores 3000, while (3000, 1) stores 0.
         */
        public HubAdConfigDetail(long responseTimeout, int defaultsMask) {
            // Bit 1 of defaultsMask replaces the argument with the default timeout.
            long timeout = (defaultsMask & 1) != 0 ? 0L : responseTimeout;
            this.loadTimeout = timeout;
        }

        public HubAdConfigDetail() {
            this.loadTimeout = 0L;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BeforeChapterHubAdVerifyTestV1Model.HubAdConfigDetail)) {
                return false;
            }
            BeforeChapterHubAdVerifyTestV1Model.HubAdConfigDetail that =
                    (BeforeChapterHubAdVerifyTestV1Model.HubAdConfigDetail) other;
            return this.loadTimeout == that.loadTimeout;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.loadTimeout);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label says responseTimeout, but the field is serialized under load_timeout.
            sb.append("HubAdConfigDetail(responseTimeout=");
            sb.append(this.loadTimeout);
            sb.append(')');
            return sb.toString();
        }
    }
}
