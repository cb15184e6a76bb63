/*
 * Lists the widget guide categories, each with a string identifier, and maps them back to widget
 * kinds.
 */
package appwidget;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GuideType {
    BOOK_SHELF("BOOK_SHELF"),
    SINGLE_BOOK("SINGLE_BOOK"),
    GOLD_COIN_TASKS("gold_coin_tasks");

    public static final Companion Companion = new Companion(null);
    private final String type;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    GuideType(String type) {
        this.type = type;
    }

    /**
     * Maps by position: BOOK_SHELF and GOLD_COIN_TASKS return their widget kind, while
     * SINGLE_BOOK, which covers two sizes, returns null, which callers must handle.
     */
    public final AppWidgetType convertToAppWidgetType() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return AppWidgetType.BOOK_SHELF;
        }
        if (ordinal != 1) {
            return ordinal != 2 ? null : AppWidgetType.GOLD_COIN_TASKS;
        }
        return null;
    }

    public final String getType() {
        return this.type;
    }
}
