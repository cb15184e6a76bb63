/*
 * Maps display positions to fixed protobuf numbers and back. The nested adapter encodes a field
 * through getValue and decodes it through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's DisplayPosition, with the same numbers.
 */
public enum DisplayPosition implements WireEnum {
    BookStore(0),
    BookShelf(1),
    SearchStart(2),
    SearchResult(3),
    SearchResultEmpty(4),
    BookEnd(5),
    BottomCategory(9),
    CommonPlan(10),
    ColdStart(11);
    public static final ProtoAdapter<DisplayPosition> ADAPTER = new ProtoAdapter_DisplayPosition();
    /**
     * After BookEnd the wire number no longer tracks the ordinal: BottomCategory has ordinal 6 but
     * value 9.
     */
    private final int value;

    private DisplayPosition(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayPosition fromValue(int value) {
        switch (value) {
            case 0: return BookStore;
            case 1: return BookShelf;
            case 2: return SearchStart;
            case 3: return SearchResult;
            case 4: return SearchResultEmpty;
            case 5: return BookEnd;
            // Numbers 6, 7 and 8 have no case, so fromValue(7), for example, falls to default and
            // returns null, as do negatives and anything above 11.
            case 9: return BottomCategory;
            case 10: return CommonPlan;
            case 11: return ColdStart;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_DisplayPosition extends EnumAdapter<DisplayPosition> {
        public ProtoAdapter_DisplayPosition() {
            super(DisplayPosition.class);
        }

        @Override public DisplayPosition fromValue(int value) {
            return DisplayPosition.fromValue(value);
        }
    }
}
