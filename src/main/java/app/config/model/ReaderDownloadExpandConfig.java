package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderDownloadExpandConfig extends EnableConfig {

    public static final Companion Companion = new Companion(null);

    /** Whether the expanded download entry is on (read with exposure). */
    public static boolean isEnabled() {
        return Companion.isExpandEnabled();
    }

    /** isEnabled under the name the shelf page calls it by. */
    public static boolean isExpandEnabled() {
        return Companion.isExpandEnabled();
    }

    /** isEnabled under the name the rating dialog calls it by. */
    public static boolean isExpanded() {
        return Companion.isExpandEnabled();
    }

    /** The switch (enable), as the reader view preload reads the top bar variant. */
    public final int getVariant() {
        return getEnable();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // bit 1 of defaultsMask makes expose default to true
        public static ReaderDownloadExpandConfig getExpandConfig(Companion companion, boolean expose, int defaultsMask) {
            // Bit 1 overrides any passed expose with true.
            if ((defaultsMask & 1) != 0) {
                expose = true;
            }
            if (!expose) {
                // Both paths use the same key and a fresh default instance.
                Object valueNoRemote = SsConfigManager.getValueNoRemote("reader_download_expand_v448", (Object) new ReaderDownloadExpandConfig());
                Intrinsics.checkNotNullExpressionValue(valueNoRemote, "getABValueWithoutExpose(…ownloadExpandV448Model())");
                return (ReaderDownloadExpandConfig) valueNoRemote;
            }
            Object value = SsConfigManager.getValue("reader_download_expand_v448", (Object) new ReaderDownloadExpandConfig());
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, R…ownloadExpandV448Model())");
            return (ReaderDownloadExpandConfig) value;
        }

        /** The config read with exposure, as the reader's AB exposure task reads it. */
        public static ReaderDownloadExpandConfig getConfig() {
            return getExpandConfig(ReaderDownloadExpandConfig.Companion, true, 1);
        }

        public final boolean isExpandEnabled() {
            // Mask 1 turns the false into true, so this always takes the getValue path.
            return getExpandConfig(this, false, 1).getEnable() == 1;
        }
    }
}
