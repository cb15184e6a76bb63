/*
 * Holds an enable flag and five long values: xx, xx2, yy, nn and hh. When a mask bit asks for a
 * default, the constructor reads it through SsConfigManager.getValueNoRemote. It takes xx, xx2 and
 * yy from the v1 entry read as PageTouchConfig, and nn and hh from the v2 entry read as
 * TimeWindowConfig.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimilarBookRecommendConfig {
    public static final Companion Companion = new Companion(null);
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;
    @com.google.gson.annotations.SerializedName("xx")
    private final long xxValue;
    @com.google.gson.annotations.SerializedName("xx2")
    private final long xx2Value;
    @com.google.gson.annotations.SerializedName("yy")
    private final long yyValue;
    @com.google.gson.annotations.SerializedName("nn")
    private final long nnValue;
    @com.google.gson.annotations.SerializedName("hh")
    private final long hhValue;

    public SimilarBookRecommendConfig() {
        // Mask 63 sets all six bits, so enable becomes false and all five values come from the
        // lookups.
        this(false, 0, 0, 0, 0, 0, 63);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public SimilarBookRecommendConfig(boolean enable, long xx, long xx2, long yy, long nn, long hh, int mask) {
        // Each set bit does its own lookup, so the default constructor queries five times: three
        // times for the v1 key and twice for the v2 key.
        if ((mask & 2) != 0) {
            // A fresh PageTouchConfig(0, 0, 0, 7) is passed as the fallback for this lookup.
            Object config = SsConfigManager.getValueNoRemote("similar_book_recommend_config_v1", new PageTouchConfig(0, 0, 0, 7));
            xx = ((PageTouchConfig) config).getOriginX();
        }
        if ((mask & 4) != 0) {
            Object config = SsConfigManager.getValueNoRemote("similar_book_recommend_config_v1", new PageTouchConfig(0, 0, 0, 7));
            xx2 = ((PageTouchConfig) config).getEndX();
        }
        if ((mask & 8) != 0) {
            Object config = SsConfigManager.getValueNoRemote("similar_book_recommend_config_v1", new PageTouchConfig(0, 0, 0, 7));
            yy = ((PageTouchConfig) config).getOriginY();
        }
        if ((mask & 16) != 0) {
            Object config = SsConfigManager.getValueNoRemote("similar_book_recommend_config_v2", new TimeWindowConfig(0, 0, 3));
            nn = ((TimeWindowConfig) config).getCount();
        }
        if ((mask & 32) != 0) {
            Object config = SsConfigManager.getValueNoRemote("similar_book_recommend_config_v2", new TimeWindowConfig(0, 0, 3));
            hh = ((TimeWindowConfig) config).getHours();
        }
        // Enable is decided last and needs no lookup: bit 1 forces false, and mask 0 keeps every
        // argument.
        this.enabled = (mask & 1) != 0 ? false : enable;
        this.xxValue = xx;
        this.xx2Value = xx2;
        this.yyValue = yy;
        this.nnValue = nn;
        this.hhValue = hh;
    }

    /**
     * Returns the same value as getEnable under a second name.
     */
    public final boolean isEnable() {
        return getEnable();
    }

    public final boolean getEnable() {
        return this.enabled;
    }

    public final long getHh() {
        return this.hhValue;
    }

    public final long getNn() {
        return this.nnValue;
    }

    public final long getXx() {
        return this.xxValue;
    }

    public final long getXx2() {
        return this.xx2Value;
    }

    public final long getYy() {
        return this.yyValue;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
