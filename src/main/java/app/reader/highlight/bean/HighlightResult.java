package app.reader.highlight.bean;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightResult {
    public final HighlightWay way;

    public final HighlightType type;

    public final HighlightPosition position;

    /** 代表是否刷新了 */
    public final boolean refresh;

    public final HighlightBlock block;

    public HighlightResult(
            HighlightWay way,
            HighlightType type,
            HighlightPosition position,
            boolean refresh,
            HighlightBlock block) {
        Intrinsics.checkNotNullParameter(way, "way");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(block, "block");
        this.way = way;
        this.type = type;
        this.position = position;
        this.refresh = refresh;
        this.block = block;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HighlightResult(way=");
        sb.append(this.way);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", isRefresh=");
        sb.append(this.refresh);
        sb.append(", block=");
        sb.append(this.block);
        sb.append(')');
        return sb.toString();
    }

    // Bit 4 of the mask selects the default position, bit 8 the default refresh flag.
    public HighlightResult(HighlightWay highlightWay, HighlightType highlightType, HighlightPosition highlightPosition, boolean z, HighlightBlock highlightBlock, int i) {
        this(highlightWay, highlightType, (i & 4) != 0 ? HighlightPosition.UNKNOWN : highlightPosition, (i & 8) != 0 ? false : z, highlightBlock);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HighlightResult) {
                HighlightResult other = (HighlightResult) obj;
                if (Intrinsics.areEqual(this.way, other.way) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.position, other.position) && this.refresh == other.refresh && Intrinsics.areEqual(this.block, other.block)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        HighlightWay highlightWay = this.way;
        int hashCode;
        if (highlightWay != null) {
            hashCode = highlightWay.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        HighlightType highlightType = this.type;
        int i3 = 0;
        if (highlightType != null) {
            i = highlightType.hashCode();
        } else {
            i = 0;
        }
        int i4 = (i2 + i) * 31;
        HighlightPosition highlightPosition = this.position;
        if (highlightPosition != null) {
            i3 = highlightPosition.hashCode();
        }
        int i5 = (i4 + i3) * 31;
        boolean z = this.refresh;
        int i6 = z ? 1 : 0;
        if (z) {
            i6 = 1;
        }
        int i7 = (i5 + i6) * 31;
        HighlightBlock highlightBlock = this.block;
        return i7 + (highlightBlock != null ? highlightBlock.hashCode() : 0);
    }

    public enum HighlightPosition {
        UNKNOWN,

        SAME,

        FORWARD,

        BACKWARD
    }

    public enum HighlightType {
        INVALID,

        /** 屏幕内 */
        IN_SCREEN,

        /** 屏幕外 */
        OUT_SCREEN,

        /** 跨屏 */
        CROSS_SCREEN
    }

    public enum HighlightWay {
        ADD,
        CHANGE
    }
}
