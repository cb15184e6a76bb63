/*
 * Maps three book kinds to the protobuf enum numbers 0 to 2 for the Wire runtime, with ADAPTER
 * converting numbers to constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BookType implements WireEnum {
    READ_BOOK(0),

    LISTEN_BOOK(1),

    SHORT_PLAY(2);

    public static final ProtoAdapter<BookType> ADAPTER = new ProtoAdapter_BookType();

    private final int value;

    private BookType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 2, such as 5; the EnumAdapter turns that null into
     * an EnumConstantNotFoundException during decoding.
     */
    public static BookType fromValue(int value) {
        switch (value) {
            case 0: return READ_BOOK;
            case 1: return LISTEN_BOOK;
            case 2: return SHORT_PLAY;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_BookType extends EnumAdapter<BookType> {
        public ProtoAdapter_BookType() {
            super(BookType.class);
        }

        @Override
        public BookType fromValue(int value) {
            return BookType.fromValue(value);
        }
    }
}
