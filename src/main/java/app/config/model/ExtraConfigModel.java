package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adds only an empty companion; every field and behaviour comes from EnableConfig.
 */
public final class ExtraConfigModel extends EnableConfig {

    public static final Companion companion = new Companion(null);

    // How the continue-listen pop-up shows: 1 as a pop-up, anything else not at all.
    @com.google.gson.annotations.SerializedName("show_type")
    public int showType;

    public final int getShowType() {
        return showType;
    }

    /** showType under the name the continue-listen popup reads it by. */
    public final int getPopupType() {
        return showType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
