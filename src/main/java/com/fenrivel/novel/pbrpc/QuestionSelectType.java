/*
 * Gives each question selection kind a fixed protobuf number for Wire: getValue supplies the
 * number to encode, and the nested adapter maps a decoded number back through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's QuestionSelectType, with the same numbers.
 */
public enum QuestionSelectType implements WireEnum {
    SINGLE(1),
    MULTIPLE(2),
    SCORING(3);
    public static final ProtoAdapter<QuestionSelectType> ADAPTER = new ProtoAdapter_QuestionSelectType();
    /**
     * Holds the wire number, which is not the ordinal: SCORING has ordinal 2 but value 3, so
     * encode with getValue.
     */
    private final int value;

    private QuestionSelectType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static QuestionSelectType fromValue(int value) {
        // 0 and any number above 3 match no case and yield null.
        switch (value) {
            case 1: return SINGLE;
            case 2: return MULTIPLE;
            case 3: return SCORING;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_QuestionSelectType extends EnumAdapter<QuestionSelectType> {
        public ProtoAdapter_QuestionSelectType() {
            super(QuestionSelectType.class);
        }

        @Override public QuestionSelectType fromValue(int value) {
            // Delegating here keeps decoding on the same switch as the public lookup.
            return QuestionSelectType.fromValue(value);
        }
    }
}
