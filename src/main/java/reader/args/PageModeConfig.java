/*
 * Pairs a page mode type with an int array openLayer; both must be non-null.
 */
package reader.args;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageModeConfig {
    public final PageModeType type;
    public final int[] openLayer;

    public PageModeConfig(PageModeType type, int[] openLayer) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(openLayer, "openLayer");
        this.type = type;
        this.openLayer = openLayer;
    }


    public String toString() {
        // Joining the array into the string prints its type-and-hash form, not its elements.
        return "PageModeConfig(type=" + this.type + ", openLayer=" + this.openLayer + ')';
    }

    public static enum PageModeType {
        /**
         * Each constant carries an int value, read through getValue.
         */
        DEFAULT(0),
        VIEW(1);

        /**
         * Companion has no members and is built with a null marker.
         */
        public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
        private final int value;

        private PageModeType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker constructorMarker) {
            }
        }
    }
}
