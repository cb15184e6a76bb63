/*
 * Enumerates the home-screen widget kinds, each carrying a string identifier from getType, and
 * maps each to its guide category; the two single-book sizes share one guide type.
 */
package appwidget;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppWidgetType {
    BOOK_SHELF("BOOK_SHELF"),
    SINGLE_BOOK_SMALL("SINGLE_BOOK_SMALL"),
    SINGLE_BOOK_BIG("SINGLE_BOOK_BIG"),
    GOLD_COIN_TASKS("gold_coin_tasks");

    public static final Companion Companion = new Companion(null);
    private final String type;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    AppWidgetType(String type) {
        this.type = type;
    }

    /**
     * Maps by declaration position: 0 to BOOK_SHELF, 1 and 2 to SINGLE_BOOK, 3 to GOLD_COIN_TASKS,
     * so reordering or inserting constants changes the result.
     */
    public final GuideType convertToGuideType() {
        int ordinal = ordinal();
        GuideType guideType;
        if (ordinal == 0) {
            guideType = GuideType.BOOK_SHELF;
        } else if (ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
                guideType = GuideType.GOLD_COIN_TASKS;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            guideType = GuideType.SINGLE_BOOK;
        }
        return guideType;
    }

    public final String getType() {
        return this.type;
    }
}
