/*
 * Maps the three question-kind codes 1 to 3 to constants for Wire and back. ADAPTER decodes a
 * varint through fromValue, and getValue gives the number to encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuestionType implements WireEnum {
    GLOBAL(1),
    BOOK(2),
    BOOK_DISLIKE(3);

    public static final ProtoAdapter<QuestionType> ADAPTER = new ProtoAdapter_QuestionType();

    private final int value;

    QuestionType(int value) {
        this.value = value;
    }

    /**
     * No constant has code 0, so 0 and any number outside 1 to 3 return null. QuestionInfo's
     * decoder then keeps such a number as an unknown field under tag 2.
     */
    public static QuestionType fromValue(int value) {
        switch (value) {
            case 1:
                return GLOBAL;
            case 2:
                return BOOK;
            case 3:
                return BOOK_DISLIKE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_QuestionType extends EnumAdapter<QuestionType> {
        public ProtoAdapter_QuestionType() {
            super(QuestionType.class);
        }

        @Override
        public QuestionType fromValue(int value) {
            return QuestionType.fromValue(value);
        }
    }
}
