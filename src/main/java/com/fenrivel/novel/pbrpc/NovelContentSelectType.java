/*
 * Maps eight content selection modes to protobuf numbers 0 to 7 and back, through fromValue and an
 * EnumAdapter that delegates to it.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's NovelContentSelectType, with the same numbers.
 */
public enum NovelContentSelectType implements WireEnum {
    /**
     * Here the numbers equal the declaration order, so ordinal() happens to match getValue().
     * getValue() is still the number that goes on the wire.
     */
    RANDOM(0),
    SEQUENCE(1),
    ALL(2),
    ALGO(3),
    RANK_SCORE(4),
    VIEWS(5),
    GROWTH_SCORE(6),
    RECOMMEND(7);
    public static final ProtoAdapter<NovelContentSelectType> ADAPTER = new ProtoAdapter_NovelContentSelectType();
    private final int value;

    private NovelContentSelectType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelContentSelectType fromValue(int value) {
        // Negative numbers and anything above 7 return null.
        switch (value) {
            case 0: return RANDOM;
            case 1: return SEQUENCE;
            case 2: return ALL;
            case 3: return ALGO;
            case 4: return RANK_SCORE;
            case 5: return VIEWS;
            case 6: return GROWTH_SCORE;
            case 7: return RECOMMEND;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelContentSelectType extends EnumAdapter<NovelContentSelectType> {
        public ProtoAdapter_NovelContentSelectType() {
            super(NovelContentSelectType.class);
        }

        /**
         * Delegates so that decoding and fromValue share one mapping.
         */
        @Override public NovelContentSelectType fromValue(int value) {
            return NovelContentSelectType.fromValue(value);
        }
    }
}
