/*
 * Gives question availability states fixed protobuf numbers for Wire, encoding through getValue
 * and decoding through the nested adapter, which reuses the enum's own fromValue switch.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's QuestionStatus, with the same numbers.
 */
public enum QuestionStatus implements WireEnum {
    AVAILABLE(1),
    UNAVAILABLE(2);
    public static final ProtoAdapter<QuestionStatus> ADAPTER = new ProtoAdapter_QuestionStatus();
    /**
     * Wire number, offset from the ordinal by one: UNAVAILABLE has ordinal 1 but value 2.
     */
    private final int value;

    private QuestionStatus(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static QuestionStatus fromValue(int value) {
        // With no constant at 0, a decoded 0 returns null just like 3 or a negative number.
        switch (value) {
            case 1: return AVAILABLE;
            case 2: return UNAVAILABLE;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_QuestionStatus extends EnumAdapter<QuestionStatus> {
        public ProtoAdapter_QuestionStatus() {
            super(QuestionStatus.class);
        }

        @Override public QuestionStatus fromValue(int value) {
            return QuestionStatus.fromValue(value);
        }
    }
}
