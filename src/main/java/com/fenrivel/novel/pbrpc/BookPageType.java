/*
 * Maps the two book page kinds to the fixed protobuf numbers 0 and 1, and back. ADAPTER gives the
 * Wire runtime this mapping, so a field of this type is written as getValue and read back through
 * fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's BookPageType, with the same numbers.
 */
public enum BookPageType implements WireEnum {
    DetailPage(0),
    ReaderWithDetail(1);
    /**
     * A single stateless adapter shared by all callers; Java requires the constants above to be
     * declared before it.
     */
    public static final ProtoAdapter<BookPageType> ADAPTER = new ProtoAdapter_BookPageType();
    private final int value;

    private BookPageType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static BookPageType fromValue(int value) {
        switch (value) {
            case 0: return DetailPage;
            case 1: return ReaderWithDetail;
            // Any number other than 0 or 1, negatives included, yields null.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_BookPageType extends EnumAdapter<BookPageType> {
        public ProtoAdapter_BookPageType() {
            super(BookPageType.class);
        }

        @Override public BookPageType fromValue(int value) {
            return BookPageType.fromValue(value);
        }
    }
}
