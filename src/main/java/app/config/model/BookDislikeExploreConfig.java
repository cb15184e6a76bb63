/*
 * Holds the dislike-explore flag pair and reads it through SsConfigManager under a single key. The
 * companion chooses the lookup by the expose flag and reports the feature enabled only when enable
 * and hasReason are both true. Its fallback instance is built with mask 3, which turns both flags
 * to true.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookDislikeExploreConfig {

    public static final Companion Companion = new Companion(null);

    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("has_reason")
    private final boolean hasReason;

    public static final class Companion {

        /**
         * Forwards its arguments unchanged; the mask is applied inside isDislikeExploreEnabled.
         */
        public static boolean isDislikeExploreEnabled$default(Companion companion, boolean expose, int defaultsMask) {
            return isDislikeExploreEnabled(companion, expose, defaultsMask);
        }

        // bit 1 of defaultsMask makes expose default to true
        public static boolean isDislikeExploreEnabled(Companion companion, boolean expose, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                expose = true;
            }
            // getExploreConfig runs twice, once for each flag, and both lookups use the same
            // expose choice.
            return companion.getExploreConfig(expose).getEnable() && companion.getExploreConfig(expose).getHasReason();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final BookDislikeExploreConfig getExploreConfig(boolean expose) {
            if (expose) {
                // Mask 3 overrides the two false arguments, so this fallback has enable and
                // hasReason both true.
                Object value = SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
                // Throws if the lookup returned null; the cast then assumes the key holds this
                // type.
                Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf…tDefault())\n            }");
                return (BookDislikeExploreConfig) value;
            }
            Object valueNoRemote = SsConfigManager.getValueNoRemote("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
            Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…tDefault())\n            }");
            return (BookDislikeExploreConfig) valueNoRemote;
        }
    }

    // each set bit of defaultsMask replaces the matching argument with true
    public BookDislikeExploreConfig(boolean enable, boolean hasReason, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? true : enable;
        this.hasReason = (defaultsMask & 2) != 0 ? true : hasReason;
    }

    public BookDislikeExploreConfig() {
        // Gives the same values as the fallback: both flags true.
        this(false, false, 3);
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getHasReason() {
        return this.hasReason;
    }
}
