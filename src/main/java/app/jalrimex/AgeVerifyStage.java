/*
 * Lists the stages of age verification, each with a fixed integer code equal to its position;
 * PelneFenHelper.getAgeRangeType returns one of these, and any stage but AgeRange makes an
 * under-13 choice start the exit path.
 */
package app.jalrimex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AgeVerifyStage {

    AgeRange(0),
    AgeRange_13WithoutCd(1),
    AgeRange_13WithCd(2);

    public static final Companion Companion = new Companion(null);

    private final int type;

    AgeVerifyStage(int type) {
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
