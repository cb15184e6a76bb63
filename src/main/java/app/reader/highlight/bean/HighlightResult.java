/*
 * Immutable value describing one highlight step: its way (add or change), its type (the enum
 * comments mark in-screen, out-of-screen and cross-screen cases), a position, whether a refresh
 * happened, and the highlighted block. The five-argument constructor rejects null for every
 * reference field. The mask constructor fills in defaults and then delegates to it. equals and
 * hashCode cover all five fields, so results built from equal parts behave as the same key in sets
 * and maps.
 */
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
        // These checks throw at construction, so later readers of way, type, position and block
        // can rely on them being non-null; refresh is primitive and needs no check.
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
    public HighlightResult(HighlightWay way, HighlightType type, HighlightPosition position, boolean refresh, HighlightBlock block, int mask) {
        // Bits other than 4 and 8 are ignored. For example, mask 12 gives position UNKNOWN and
        // refresh false whatever was passed, while mask 0 keeps both arguments. way, type and
        // block always pass through and are still null-checked.
        this(way, type, (mask & 4) != 0 ? HighlightPosition.UNKNOWN : position, (mask & 8) != 0 ? false : refresh, block);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HighlightResult) {
                HighlightResult other = (HighlightResult) obj;
                // All five fields must match; the enums compare by identity and block uses its own
                // equals.
                if (Intrinsics.areEqual(this.way, other.way) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.position, other.position) && this.refresh == other.refresh && Intrinsics.areEqual(this.block, other.block)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int typeHash;
        HighlightWay highlightWay = this.way;
        int wayHash;
        if (highlightWay != null) {
            wayHash = highlightWay.hashCode();
        } else {
            wayHash = 0;
        }
        // Field hashes are folded in declaration order with multiplier 31, giving
        // ((((way*31+type)*31+position)*31+refresh)*31+block), with refresh counted as 1 or 0,
        // over the same fields equals compares.
        int afterWay = wayHash * 31;
        HighlightType highlightType = this.type;
        int positionHash = 0;
        if (highlightType != null) {
            typeHash = highlightType.hashCode();
        } else {
            typeHash = 0;
        }
        int afterType = (afterWay + typeHash) * 31;
        HighlightPosition highlightPosition = this.position;
        if (highlightPosition != null) {
            positionHash = highlightPosition.hashCode();
        }
        int afterPosition = (afterType + positionHash) * 31;
        boolean refreshFlag = this.refresh;
        int refreshHash = refreshFlag ? 1 : 0;
        if (refreshFlag) {
            refreshHash = 1;
        }
        int afterRefresh = (afterPosition + refreshHash) * 31;
        HighlightBlock highlightBlock = this.block;
        return afterRefresh + (highlightBlock != null ? highlightBlock.hashCode() : 0);
    }

    public enum HighlightPosition {
        /**
         * UNKNOWN is the value the mask constructor substitutes when bit 4 is set.
         */
        UNKNOWN,

        SAME,

        FORWARD,

        BACKWARD
    }

    public enum HighlightType {
        /**
         * An INVALID result whose chapter is uncached makes TurnPageHelper.turnTo jump to the
         * chapter itself instead of delegating to the current turner.
         */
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
