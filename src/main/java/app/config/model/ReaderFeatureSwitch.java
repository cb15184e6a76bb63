/*
 * Holds four reader flags, preload, animation, detail and mall scroll, read from JSON, each with a
 * getter. Companion.getConfig picks the instance: it reads an OptEnableConfig through
 * AppUtils.getBridgeValue. When that flag is off it returns the shared all-false DEFAULT;
 * otherwise it returns the SsConfigManager value for dynamic_opt_v418, with a fresh all-false
 * instance as the fallback.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import app.util2.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReaderFeatureSwitch {
    public static final Companion companion = new Companion(null);
    public static final ReaderFeatureSwitch DEFAULT;
    @SerializedName("anim_enable")
    private final boolean animEnable;
    @SerializedName("detail_enable")
    private final boolean detailEnable;
    @SerializedName("mall_scroll_enable")
    private final boolean mallScrollEnable;
    @SerializedName("preload_enable")
    private final boolean preloadEnable;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // Only reads the dynamic_opt_v418 value when the ab_reversal_2023 switch is on.
        public final ReaderFeatureSwitch getConfig() {
            // The bridge result is cast to OptEnableConfig, so another type fails with a
            // ClassCastException, and a null result throws on getOptEnable.
            boolean optEnable = ((OptEnableConfig) AppUtils.getBridgeValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable();
            ReaderFeatureSwitch readerFeatureSwitch = ReaderFeatureSwitch.DEFAULT;
            if (!optEnable) {
                return readerFeatureSwitch;
            }
            Object value = SsConfigManager.getValue("dynamic_opt_v418", new ReaderFeatureSwitch(false, false, false, false, 15));
            // Throws if SsConfigManager returns null, so callers always receive a non-null switch.
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
            return (ReaderFeatureSwitch) value;
        }
    }

    static {
        // Static initializers run in textual order, so companion is already assigned when this
        // check and the DEFAULT assignment run.
        Objects.requireNonNull(companion);
        DEFAULT = new ReaderFeatureSwitch(false, false, false, false, 15);
    }

    /**
     * Bits 1, 2, 4 and 8 force preloadEnable, animEnable, detailEnable and mallScrollEnable to
     * false. Mask 15 forces all four.
     */
    public ReaderFeatureSwitch(boolean preloadEnable, boolean animEnable, boolean detailEnable, boolean mallScrollEnable, int mask) {
        preloadEnable = (mask & 1) != 0 ? false : preloadEnable;
        animEnable = (mask & 2) != 0 ? false : animEnable;
        detailEnable = (mask & 4) != 0 ? false : detailEnable;
        mallScrollEnable = (mask & 8) != 0 ? false : mallScrollEnable;
        this.preloadEnable = preloadEnable;
        this.animEnable = animEnable;
        this.detailEnable = detailEnable;
        this.mallScrollEnable = mallScrollEnable;
    }

    public final boolean getAnimEnable() {
        return this.animEnable;
    }

    public final boolean getDetailEnable() {
        return this.detailEnable;
    }

    public final boolean getMallScrollEnable() {
        return this.mallScrollEnable;
    }

    public final boolean getPreloadEnable() {
        return this.preloadEnable;
    }

    public ReaderFeatureSwitch() {
        this(false, false, false, false, 15);
    }
}
