/*
 * Holds the anr_opt switches, registered with SsConfigManager when the class is initialised and
 * read back through Companion.load, which logs each value it returns. DEFAULT has both enable
 * fields at 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.IAnrOptConfig;

import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnrOptConfig {
    public static final AnrOptConfig DEFAULT;
    public static final Companion Companion = new Companion(null);
    @SerializedName("horae_enable")
    public final int horaeEnable;
    @SerializedName("other_enable")
    public final int otherEnable;
    @SerializedName("strategy")
    public int strategy;

    public AnrOptConfig() {
        // Mask 3 sets both bits, so both enable fields become 0.
        this(0, 0, 3);
    }

    // each set bit of defaultMask selects the default value of the matching parameter
    public AnrOptConfig(int horaeEnable, int otherEnable, int defaultMask) {
        // Example: (1, 1, 2) keeps horaeEnable at 1 but forces otherEnable to 0.
        horaeEnable = (defaultMask & 1) != 0 ? 0 : horaeEnable;
        otherEnable = (defaultMask & 2) != 0 ? 0 : otherEnable;
        this.horaeEnable = horaeEnable;
        this.otherEnable = otherEnable;
    }

    @Override
    public String toString() {
        // Prints the two enable fields only; strategy is left out.
        StringBuilder builder = AppUtils.newBuilderWithText("AnrOptConfig(horaeEnable=");
        builder.append(this.horaeEnable);
        builder.append(", otherEnable=");
        builder.append(this.otherEnable);
        builder.append(')');
        return builder.toString();
    }

    static {
        SsConfigManager.register("anr_opt", AnrOptConfig.class, IAnrOptConfig.class);
        DEFAULT = new AnrOptConfig(0, 0, 3);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AnrOptConfig getConfig() {
            // Reads the stored value on each call; nothing is cached here.
            return load();
        }

        public final AnrOptConfig load() {
            // DEFAULT is passed as the fallback value.
            AnrOptConfig value = SsConfigManager.getValue("anr_opt", AnrOptConfig.DEFAULT);
            LogUtils2.infoLogAlt(LogUtils2.TAG, "AnrOptConfig:" + value, new Object[0]);
            return value;
        }
    }
}
