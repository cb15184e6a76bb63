/*
 * Enumerates the variants of the age step, with or without a gender step, each carrying a fixed
 * integer code from 0 to 14 that matches its declaration order.
 */
package app.jalrimex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AgeFlowType {

    AgeDate(0),
    AgeRange(1),
    AgeRangeColumbia(2),
    AgeRangeWithOptionalGender(3),
    NewAgeRangeViewID(4),
    AgeRangeWithOptionalDelayGender(5),
    AgeRangeWithDelayGender(6),
    AgeDateWithGender(7),
    AgeDateWithDelayGender(8),
    AgeRangeGender(9),
    AgeRangeNewGender(10),
    NewAgeRangeGender(11),
    NewAgeRangeNewGender(12),
    AgeRangeWithForceGender(13),
    MyTopiaAgeRange(14);

    public static final Companion Companion = new Companion(null);

    /**
     * Code returned by getType; it equals ordinal() for every constant, so reordering constants
     * without renumbering would break that match.
     */
    private final int type;

    AgeFlowType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
