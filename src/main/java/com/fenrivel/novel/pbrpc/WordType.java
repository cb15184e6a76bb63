/*
 * Maps the protobuf word-type numbers 1 to 8 to constants and back, and gives Wire an adapter that
 * reads them through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's WordType, with the same numbers.
 */
public enum WordType implements WireEnum {
    Text(1),
    Book(2),
    Author(3),
    Category(4),
    Role(5),
    History(6),
    Bookshelf(7),
    Topic(8);
    /**
     * Wire reads and writes this enum through ADAPTER, and decoding turns a wire number into a
     * constant with the static fromValue below, so a new constant also needs a case there.
     */
    public static final ProtoAdapter<WordType> ADAPTER = new ProtoAdapter_WordType();
    private final int value;

    private WordType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static WordType fromValue(int value) {
        // Numbers start at 1, so 0, negative numbers and anything above 8 reach default and give
        // null.
        switch (value) {
            case 1: return Text;
            case 2: return Book;
            case 3: return Author;
            case 4: return Category;
            case 5: return Role;
            case 6: return History;
            case 7: return Bookshelf;
            case 8: return Topic;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_WordType extends EnumAdapter<WordType> {
        public ProtoAdapter_WordType() {
            super(WordType.class);
        }

        /**
         * Delegates to the enum's own switch, so the adapter and direct callers share one
         * number-to-constant table.
         */
        @Override public WordType fromValue(int value) {
            return WordType.fromValue(value);
        }
    }
}
