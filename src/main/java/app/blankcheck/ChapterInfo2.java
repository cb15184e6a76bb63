package app.blankcheck;

import java.util.Objects;

/**
 * Holds UnderlineResult: what one blank check of a Lynx view found.
 */
public final class ChapterInfo2 {

    /**
     * 检测结果: share of the view with visible content, share left blank, the snapshot taken (path
     * and size) and the number of elements looked at. A value compares by its fields.
     */
    public static final class UnderlineResult {
        public final float effectivePercentage;
        public final float blankRatio;
        public final String bitmapPath;
        public final int elementCount;
        public final int bitmapWidth;
        public final int bitmapHeight;

        public UnderlineResult(float effectivePercentage, float blankRatio, String bitmapPath, int elementCount, int bitmapWidth, int bitmapHeight) {
            this.effectivePercentage = effectivePercentage;
            this.blankRatio = blankRatio;
            this.bitmapPath = bitmapPath;
            this.elementCount = elementCount;
            this.bitmapWidth = bitmapWidth;
            this.bitmapHeight = bitmapHeight;
        }

        /** Each bit of defaults set (bit 0 the first field ... bit 5 the last) takes that field's default, 0 or null. */
        public UnderlineResult(float effectivePercentage, float blankRatio, String bitmapPath, int elementCount, int bitmapWidth, int bitmapHeight, int defaults) {
            this((defaults & 1) != 0 ? 0.0f : effectivePercentage, (defaults & 2) != 0 ? 0.0f : blankRatio,
                    (defaults & 4) != 0 ? null : bitmapPath, (defaults & 8) != 0 ? 0 : elementCount,
                    (defaults & 16) != 0 ? 0 : bitmapWidth, (defaults & 32) != 0 ? 0 : bitmapHeight);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnderlineResult)) {
                return false;
            }
            UnderlineResult that = (UnderlineResult) other;
            return Float.compare(effectivePercentage, that.effectivePercentage) == 0 && Float.compare(blankRatio, that.blankRatio) == 0
                    && Objects.equals(bitmapPath, that.bitmapPath) && elementCount == that.elementCount
                    && bitmapWidth == that.bitmapWidth && bitmapHeight == that.bitmapHeight;
        }

        @Override
        public int hashCode() {
            return Objects.hash(effectivePercentage, blankRatio, bitmapPath, elementCount, bitmapWidth, bitmapHeight);
        }

        @Override
        public String toString() {
            return "UnderlineResult(effectivePercentage=" + effectivePercentage + ", blankRatio=" + blankRatio + ", bitmapPath=" + bitmapPath
                    + ", elementCount=" + elementCount + ", bitmapWidth=" + bitmapWidth + ", bitmapHeight=" + bitmapHeight + ")";
        }
    }
}
