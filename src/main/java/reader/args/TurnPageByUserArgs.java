/*
 * Records which kind of user page turn happened: a tap or a smooth turn, forward or back.
 */
package reader.args;

import kotlin.jvm.internal.Intrinsics;

public final class TurnPageByUserArgs {

    public final TurnPageType type;

    public enum TurnPageType {
        CLICK_NEXT,
        CLICK_PRE,
        SMOOTH_NEXT,
        SMOOTH_PRE,
    }

    public TurnPageByUserArgs(TurnPageType type) {
        // The type must be non-null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public String toString() {
        return "TurnPageByUserArgs{" +
               "type=" + type +
               '}';
    }
}
